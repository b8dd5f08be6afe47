/*
 * ASN.1 structure with four optional, explicitly tagged fields, each with a default: two algorithm
 * identifiers under tags 0 and 1 and two integers under tags 2 and 3. Parsing starts from the
 * defaults and overwrites the fields whose tags appear. Encoding leaves out identifiers equal to
 * their defaults and tests each integer against its default the same way before writing it.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;

public class TbsCertificateOptions extends ASN1Object {
    /**
     * Default for tag 0: the DefaultKeyValue identifier with a DER NULL parameter.
     */
    public static final AlgorithmIdentifierValue DEFAULT_A = new AlgorithmIdentifierValue(DefaultKeyValue.identifier, DERNull.INSTANCE);
    /**
     * Default for tag 1 carries DEFAULT_A as its parameter, so changing the tag 0 default also
     * changes this one.
     */
    public static final AlgorithmIdentifierValue DEFAULT_B = new AlgorithmIdentifierValue(DefaultNameValue.identifier, DEFAULT_A);
    /**
     * Default for tag 2 is the integer 20.
     */
    public static final ASN1Integer DEFAULT_C = new ASN1Integer(20L);
    /**
     * Default for tag 3 is the integer 1.
     */
    public static final ASN1Integer DEFAULT_D = new ASN1Integer(1L);
    public AlgorithmIdentifierValue fieldA;
    public AlgorithmIdentifierValue fieldB;
    public ASN1Integer fieldC;
    public ASN1Integer fieldD;

    public TbsCertificateOptions(final SequenceReader sequenceReader) {
        this.fieldA = TbsCertificateOptions.DEFAULT_A;
        this.fieldB = TbsCertificateOptions.DEFAULT_B;
        this.fieldC = TbsCertificateOptions.DEFAULT_C;
        this.fieldD = TbsCertificateOptions.DEFAULT_D;
        // Every element must be a TaggedItem or the cast throws; if a tag repeats, the later value
        // replaces the earlier one.
        for (int i = 0; i != sequenceReader.size(); ++i) {
            final TaggedItem instance = (TaggedItem) sequenceReader.getObjectAt(i);
            switch (instance.tagNo) {
                default: {
                    // Any tag outside 0 to 3 rejects the whole input.
                    throw new IllegalArgumentException("unknown tag");
                }
                case 0: {
                    // Reads with explicit tagging, matching the explicit DERTaggedObject used when
                    // encoding.
                    this.fieldA = AlgorithmIdentifierValue.getInstance(SequenceReader.getInstance(instance, true));
                    continue;
                }
                case 1: {
                    this.fieldB = AlgorithmIdentifierValue.getInstance(SequenceReader.getInstance(instance, true));
                    continue;
                }
                case 2: {
                    this.fieldC = ASN1Integer.r(instance, true);
                    continue;
                }
                case 3: {
                    this.fieldD = ASN1Integer.r(instance, true);
                }
            }
        }
    }

    /**
     * Returns the object itself if it is already this type, parses anything else through
     * SequenceReader, and maps null to null.
     */
    public static TbsCertificateOptions getInstance(final Object o) {
        if (o instanceof TbsCertificateOptions) {
            return (TbsCertificateOptions)o;
        }
        if (o != null) {
            return new TbsCertificateOptions(SequenceReader.getInstance(o));
        }
        return null;
    }

    public BigInteger getBigInteger() {
        return this.fieldC.w();
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // Entries are added in ascending tag order, and the capacity of 4 gives one slot per
        // possible field.
        final ASN1EncodableVector vector = new ASN1EncodableVector(4);
        if (!this.fieldA.equals(TbsCertificateOptions.DEFAULT_A)) {
            vector.add(new DERTaggedObject(true, 0, this.fieldA));
        }
        if (!this.fieldB.equals(TbsCertificateOptions.DEFAULT_B)) {
            vector.add(new DERTaggedObject(true, 1, this.fieldB));
        }
        if (!this.fieldC.k(TbsCertificateOptions.DEFAULT_C)) {
            vector.add(new DERTaggedObject(true, 2, this.fieldC));
        }
        if (!this.fieldD.k(TbsCertificateOptions.DEFAULT_D)) {
            vector.add(new DERTaggedObject(true, 3, this.fieldD));
        }
        return new DERSequence(vector);
    }

    /**
     * Starts from the same defaults the parsing constructor sets before it reads any tags.
     */
    public TbsCertificateOptions() {
        this.fieldA = TbsCertificateOptions.DEFAULT_A;
        this.fieldB = TbsCertificateOptions.DEFAULT_B;
        this.fieldC = TbsCertificateOptions.DEFAULT_C;
        this.fieldD = TbsCertificateOptions.DEFAULT_D;
    }

    /**
     * Arguments must be non-null, since toASN1Primitive calls a method on each field.
     */
    public TbsCertificateOptions(final AlgorithmIdentifierValue fieldA, final AlgorithmIdentifierValue fieldB, final ASN1Integer fieldC, final ASN1Integer fieldD) {
        this.fieldA = fieldA;
        this.fieldB = fieldB;
        this.fieldC = fieldC;
        this.fieldD = fieldD;
    }
}
