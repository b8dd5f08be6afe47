package unnamed;

import java.util.HashMap;

/**
 * The name/value pairs that RequestParamsStore keeps under one key; a name added twice keeps its
 * last value.
 */
public final class StringPairHolder {
    public static int seed;
    public static int target;

    public final HashMap<String, String> values = new HashMap<String, String>();

    public void add(final String name, final String value) {
        values.put(name, value);
    }
}
