/*
 * Appends an int then a string and returns the builder's full text.
 */
package unnamed;

public final class ScriptStatementBuilder {
    public static String appendIntAndString(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }
}
