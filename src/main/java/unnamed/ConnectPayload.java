/*
 * ASN.1 structure holding a version integer followed by key parameters. It is either built from
 * parameters alone, with the version fixed at 0, or parsed from a sequence by reading its first
 * two elements. toASN1Primitive writes the same two fields back in that order.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;

public class ConnectPayload extends ASN1Object {

    public final ASN1Integer version;
    public final KeyParameters parameters;

    @Override
    public ASN1Primitive toASN1Primitive() {
        // 10 is only the vector's starting capacity; just the two fields below are added.
        ASN1EncodableVector asn1EncodableVector = new ASN1EncodableVector(10);
        asn1EncodableVector.add(version);
        asn1EncodableVector.add(parameters);
        return new org.bouncycastle.asn1.l0(asn1EncodableVector);
    }

    /**
     * Element 0 must convert to an ASN1Integer and element 1 to KeyParameters; any further
     * elements are not read.
     */
    public ConnectPayload(SequenceReader sequenceReader) {
        this.version = ASN1Integer.getInstance(sequenceReader.getObjectAt(0));
        this.parameters = KeyParameters.getInstance(sequenceReader.getObjectAt(1));
    }

    public ConnectPayload(KeyParameters keyParameters) {
        this.version = new ASN1Integer(0L);
        this.parameters = keyParameters;
    }

    /**
     * Returns an existing instance unchanged, parses any other non-null object through
     * SequenceReader, and returns null for null.
     */
    public final static ConnectPayload getInstance(Object obj) {
        if (obj instanceof ConnectPayload) return (ConnectPayload) obj;

        if (obj != null) return new ConnectPayload(SequenceReader.getInstance(obj));

        return null;
    }
}
