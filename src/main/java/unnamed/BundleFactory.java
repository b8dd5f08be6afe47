/*
 * Builds a new Bundle holding a single boolean under the given key.
 */
package unnamed;

import android.os.Bundle;

public final class BundleFactory {

    static public Bundle createBooleanBundle(String key, boolean value){
        Bundle bundle = new Bundle();
        bundle.putBoolean(key, value);
        return bundle;
    }
}
