package unnamed;

/**
 * The code's string de-obfuscator. Its hidden strings are deliberately not decoded here: both
 * methods hand their input back unchanged.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    /** Not decoded: returns the input unchanged. */
    public static String decode(String encoded, char a, char b, char c) {
        return encoded;
    }

    /** Not decoded: returns the input unchanged. */
    public static String decodeCompact(String encoded, char a, char b) {
        return encoded;
    }
}
