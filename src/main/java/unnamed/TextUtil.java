/*
 * Joins the three strings in order without separators; null parts appear as "null".
 */
package unnamed;

public final class TextUtil {

    public static String concatenate(final String orderId, final String error, final String errorMessage) {
        return orderId + error + errorMessage;
    }
}
