/*
 * Folds any int modulo 1921 into 0 or the range 128 to 2047. decode removes only the offset, so
 * encode(-1) gives 2047, which decodes to 1920 rather than -1, and every multiple of 1921 encodes
 * to 0.
 */
package unnamed;

public final class OffsetIndexCodec extends IndexCodec {
    @Override
    public int encode(int unencodedIndex) {
        int encoded = unencodedIndex % 1921;
        if (encoded == 0) {
            return 0;
        } else {
            if (encoded < 0) {
                encoded += 1921;
            }
            return encoded + 127;
        }
    }

    @Override
    public int decode(int encodedIndex) {
        if (encodedIndex == 0) {
            return 0;
        } else {
            return encodedIndex - 127;
        }
    }
}
