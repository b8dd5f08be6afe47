/*
 * Wraps a byte array so it can act as a value key: equals compares contents byte by byte, and
 * hashCode is computed once and cached. The array is stored as given, so callers must not change
 * it once it has been hashed.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class ByteArrayWrapper {

    public final byte[] bytes;

    // Not thread safe, but return value is always the same for a given bytes, so there is only a
    // small window in which cachedHash might be recomputed.
    public volatile int cachedHash = 0;

    public ByteArrayWrapper(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Encodes with UTF-8; the checked exception is rethrown unchecked because every Java platform
     * must support UTF-8.
     */
    public static ByteArrayWrapper fromString(String in) {
        try {
            return new ByteArrayWrapper(in.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UTF-8 not supported.", e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ByteArrayWrapper)) {
            return false;
        } else {
            ByteArrayWrapper otherWrapper = (ByteArrayWrapper) o;
            byte[] bytes1 = bytes;
            int len = bytes1.length;
            byte[] bytes2 = otherWrapper.bytes;
            if (len != bytes2.length) {
                return false;
            }

            for (int i = 0; i < len; i++) {
                if (bytes1[i] != bytes2[i]) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        int h = cachedHash;
        // Zero marks "not computed yet", so a real hash of 0 is stored as 1 to avoid recomputing
        // it on every call; an empty array starts at length 0, folds in nothing and caches 1.
        if (h == 0) {
            byte[] bytes1 = bytes;
            h = bytes1.length;
            for (byte b : bytes1) {
                // The hash is seeded with the length, then each signed byte is folded in: for
                // {1,2}, h = 2, then 2*31+1 = 63, then 63*31+2 = 1955.
                h = h * 31 + b;
            }
            if (h == 0) {
                h = 1;
            }
            cachedHash = h;
        }
        return h;
    }
}
