package unnamed;

public final class TextAppender {
    /** Appends the host and the path to the builder and returns the whole text. */
    public static String joinUrl(StringBuilder builder, String host, String path) {
        return builder.append(host).append(path).toString();
    }
}
