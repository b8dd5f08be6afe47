/*
 * Appends the decimal text of a long to a string; a null string becomes the text null.
 */
package unnamed;

public final class StringAppender2
{
    public static String concatLong(String str, long longVal)
    {
            return str + longVal;
    }
}
