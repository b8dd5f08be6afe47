/*
 * Appends a string and a delimiter to the builder in place, then returns the builder's full
 * contents.
 */
package unnamed;

public final class StringAppender {

    public static String appendAndGet(StringBuilder pStringBuilder, String pString, char pDelimeter) {
        pStringBuilder.append(pString);
        pStringBuilder.append(pDelimeter);
        return pStringBuilder.toString();
    }
}
