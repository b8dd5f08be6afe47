package unnamed;

/**
 * Appends three strings to a builder and returns the builder's contents.
 */
public final class StringConcatUtils {
    public static String concatThree(StringBuilder builder, String first, String second, String third) {
        // Appends to the caller's builder: earlier contents come first, and the added text stays
        // in the builder.
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }
}
