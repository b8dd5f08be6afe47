/*
 * Keeps its own 32-byte copy of key material, taken from a whole array or a slice, and returns
 * copies.
 */
package unnamed;

public final class Key32Bytes
        extends AsymmetricKey {
    public final byte[] key = new byte[32];

    public Key32Bytes(byte[] buf) {
        super(false);

        if (buf.length != 32) {
            throw new IllegalArgumentException("'buf' must have length 32");
        }

        System.arraycopy(buf, 0, key, 0, 32);
    }

    public Key32Bytes(byte[] buf, int off) {
        super(false);

        // There is no length check here: buf needs 32 bytes from off, or arraycopy throws.
        System.arraycopy(buf, off, key, 0, 32);
    }

    public byte[] getEncoded() {
        return ByteArrays.copy(key);
    }
}
