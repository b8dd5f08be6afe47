/*
 * Wraps one ASN.1 sequence that b() returns as is. It is built from an existing sequence, from a
 * DigestInfo array, or from an identifier/value pair, and the getters turn each element back into
 * a DigestInfo through getInstance2.
 */
package unnamed;

public class GeneralNamesSequence
        extends org.bouncycastle.asn1.i {
    public org.bouncycastle.asn1.n sequence;

    public DigestInfo getFirstGeneralName() {
        // An empty sequence gives null here rather than an out-of-range index.
        return sequence.a.length == 0 ? null : DigestInfo.getInstance2(sequence.a[0]);
    }

    public DigestInfo[] getGeneralNames() {
        DigestInfo[] tmp = new DigestInfo[sequence.a.length];
        // An empty sequence yields an empty array.
        for (int count = 0; count != tmp.length; count++) {
            tmp[count] = DigestInfo.getInstance2(sequence.a[count]);
        }
        return tmp;
    }

    /**
     * Wraps the identifier and value pair in a tagged object inside a sequence.
     */
    public GeneralNamesSequence(org.bouncycastle.asn1.j identifier, EncodableElement value) {
        // Capacity 2 holds the identifier first and the value second, in the order they are added.
        org.bouncycastle.asn1.c vector = new org.bouncycastle.asn1.c(2);
        vector.a(identifier);
        vector.a(value);
        this.sequence = new org.bouncycastle.asn1.m0(new org.bouncycastle.asn1.l0(vector));
    }

    public GeneralNamesSequence(org.bouncycastle.asn1.n seq) {
        this.sequence = seq;
    }

    public GeneralNamesSequence(
            DigestInfo[] names) {
        this.sequence = new org.bouncycastle.asn1.m0(names);
    }

    @Override
    public org.bouncycastle.asn1.l b() {
        return sequence;
    }
}
