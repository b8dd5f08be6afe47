/*
 * Pairs an algorithm object with a digest element. It is built either from a two-element sequence
 * or from both parts directly, and b() writes them back as a two-element sequence in that same
 * order.
 */
package unnamed;

public class DigestInfo
    extends org.bouncycastle.asn1.i
{
    public EncodableElement digest;
    public org.bouncycastle.asn1.j algorithm;

    public DigestInfo(SequenceReader seq)
    {
        // Element 0 must be the algorithm object or the cast throws ClassCastException; element 1
        // is taken as the digest with no type check.
        this.algorithm = (org.bouncycastle.asn1.j)seq.getObjectAt(0);
        this.digest = seq.getObjectAt(1);
    }

    public DigestInfo(org.bouncycastle.asn1.j algId, EncodableElement digest)
    {
        this.algorithm = algId;
        this.digest = digest;
    }

    /**
     * Returns an existing DigestInfo as is, parses any other non-null object as a sequence, and
     * rejects null with IllegalArgumentException.
     */
    public static DigestInfo getInstance2(Object obj)
    {
        if (obj instanceof DigestInfo)
        {
            return (DigestInfo)obj;
        }
        else if (obj != null)
        {
            return new DigestInfo(SequenceReader.getInstance(obj));
        }

        throw new IllegalArgumentException("null value in getInstance()");
    }

    @Override
    public org.bouncycastle.asn1.l b()
    {
        org.bouncycastle.asn1.c v = new org.bouncycastle.asn1.c(2);

        // Algorithm first, digest second: this matches the indexes 0 and 1 that the sequence
        // constructor reads back.
        v.a(this.algorithm);
        v.a(this.digest);

        return new org.bouncycastle.asn1.l0(v);
    }
}
