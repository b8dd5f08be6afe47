/*
 * ASN.1 object holding a version, an integer index and a KeyParameters payload. getInstance
 * returns an existing instance unchanged, parses any other non-null object through SequenceReader,
 * and returns null for null. The int constructor fixes the version at 0. b() emits version, index
 * and payload in that order, matching the positions the parsing constructor reads.
 */
package unnamed;

public class VersionedEntry
        extends org.bouncycastle.asn1.i {
    public final org.bouncycastle.asn1.h version;

    public final int index;
    public final KeyParameters payload;

    public static VersionedEntry getInstance(Object obj) {
        if (obj instanceof VersionedEntry) {
            return (VersionedEntry) obj;
        }

        if (obj != null) {
            return new VersionedEntry(SequenceReader.getInstance(obj));
        }

        return null;
    }

    public VersionedEntry(int index, KeyParameters payload) {
        this.version = new org.bouncycastle.asn1.h(0L);
        this.index = index;
        this.payload = payload;
    }

    /**
     * Reads positions 0, 1 and 2 in turn, taking the index through A(), so the element order must
     * stay the same as in b().
     */
    public VersionedEntry(SequenceReader seq) {
        this.version = org.bouncycastle.asn1.h.s(seq.getObjectAt(0));
        this.index = org.bouncycastle.asn1.h.s(seq.getObjectAt(1)).A();
        this.payload = KeyParameters.getInstance(seq.getObjectAt(2));
    }

    @Override
    public org.bouncycastle.asn1.l b() {
        org.bouncycastle.asn1.c v = new org.bouncycastle.asn1.c(10);

        v.a(this.version);
        v.a(new org.bouncycastle.asn1.h(this.index));
        v.a(payload);

        return new org.bouncycastle.asn1.l0(v);
    }
}
