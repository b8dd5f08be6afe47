package unnamed;

import android.os.Bundle;

public final class BundleFactory2 {

    /**
     * Returns a new Bundle holding only this one string under the key.
     */
    static public Bundle create(String key, String value){
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
