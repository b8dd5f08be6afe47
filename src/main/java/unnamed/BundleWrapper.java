/*
 * Keeps its own clone of a Bundle, taken at construction, and answers key lookups on that clone.
 */
package unnamed;

import android.os.Bundle;

public final class BundleWrapper {

    public final static AppLogger log = AppLogger.getInstance();

    public final Bundle bundle;

    public BundleWrapper(final Bundle bundle) {
        this.bundle = (Bundle) bundle.clone();
    }

    public BundleWrapper() {
        this.bundle = (Bundle) new Bundle().clone();
    }
    public boolean hasKey(final String key) {
        // A null key returns false without touching the bundle.
        return key != null && bundle.containsKey(key);
    }
}
