package unnamed;

public final class StringBuilderFactory {
    /** A new builder that starts with the given text. */
    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
