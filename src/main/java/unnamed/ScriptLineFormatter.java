package unnamed;

public final class ScriptLineFormatter {
    public static String concat(String first, String second) {
        return first + second;
    }
}
