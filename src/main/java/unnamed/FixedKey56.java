/*
 * Holds exactly 56 key bytes copied from the caller's array, taken either from a whole array of
 * that length or as 56 bytes starting at an offset.
 */
package unnamed;

public final class FixedKey56 extends KeyParameters
{
    public final byte[] keyBytes = new byte[56];

    public FixedKey56(byte[] buf)
    {
        super(false);

        if (buf.length != this.keyBytes.length) {
            throw new IllegalArgumentException("'buf' must have length " + this.keyBytes.length);
        }

        System.arraycopy(buf, 0, this.keyBytes, 0, this.keyBytes.length);
    }

    public FixedKey56(byte[] buf, int offset)
    {
        super(false);
        // This constructor checks no length; System.arraycopy throws IndexOutOfBoundsException
        // when fewer than 56 bytes follow offset.
        System.arraycopy(buf, offset, this.keyBytes, 0, this.keyBytes.length);
    }

    public byte[] getEncoded()
    {
        return ByteArrayUtils.copyOf(this.keyBytes);
    }
}
