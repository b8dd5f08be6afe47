/*
 * Extends DigestSink with one call that takes a byte buffer, offset and length.
 */
package unnamed;

public interface BufferReader
        extends DigestSink {
    public int outputBytes(byte[] buf, int offset, int len);
}
