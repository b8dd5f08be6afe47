/*
 * Keeps an encoded curve point next to its decoded form. Built from bytes, it decodes them through
 * the CurveField only on the first getKey call. Built from a point, it stores the normalized point
 * and its encoding at once, and b() exposes the encoded form.
 */
package unnamed;

import org.bouncycastle.asn1.i0;

public class EncodedKeyHolder extends org.bouncycastle.asn1.i {
    
    public final DeliverySummaryAdapter encodedValue;
    public CurvePoint cachedKey;
    public CurveField provider;
    
    /**
     * Synchronized so concurrent first calls on one holder decode only once; the decoded point is
     * normalized before it is cached.
     */
    public synchronized CurvePoint getKey() {
        if (this.cachedKey == null) {
            this.cachedKey = this.provider.decodePoint(this.encodedValue.bytes).normalize();
        }
        return this.cachedKey;
    }
    
    public EncodedKeyHolder(final CurveField provider, final byte[] array) {
        this.provider = provider;
        this.encodedValue = new i0(ByteArrays.copy(array));
    }
    
    /**
     * The compressed flag chooses the encoding form; the cached point is the normalized one.
     */
    public EncodedKeyHolder(final CurvePoint cachedKey, final boolean compressed) {
        this.cachedKey = cachedKey.normalize();
        this.encodedValue = new i0(cachedKey.encode(compressed));
    }
    
    @Override
    public org.bouncycastle.asn1.l b() {
        return this.encodedValue;
    }
}
