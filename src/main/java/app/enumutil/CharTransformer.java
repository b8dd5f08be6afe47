package app.enumutil;

/**
 * The code's hidden-string transform (EnumResolver.replaceChars). Hidden strings are not decoded
 * here: both forms hand their input back unchanged.
 */
public final class CharTransformer {
    public static String transformPair(String input, char first, char second) {
        return input;
    }

    public static String transformTriple(String input, char first, char second, char third) {
        return input;
    }
}
