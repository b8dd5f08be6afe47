/*
 * Stores a typed byte payload, passing it through ByteArrays.copy both when storing it and when
 * returning it.
 */
package unnamed;

public class BinaryFrame extends TaggedValue {

    public final byte[] data;

    public BinaryFrame(byte[] bytes, String type) {
        super(true, type, 1);
        this.data = ByteArrays.copy(bytes);
    }

    public byte[] getData() {
        return ByteArrays.copy(data);
    }
}
