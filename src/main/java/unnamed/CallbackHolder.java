/*
 * Holds an on/off flag, a set of progress listeners and a map of keyed entries looked up by
 * string. It starts disabled, with both collections empty.
 */
package unnamed;

import androidx.collection.ArraySet;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CallbackHolder {
    public boolean enabled = false;

    public interface ProgressListener {
        void onProgress(float progress);
    }

    public final Set<ProgressListener> listeners = new ArraySet<>();

    public final Map<String, KeyedEntry> entriesByKey = new HashMap<>();
}
