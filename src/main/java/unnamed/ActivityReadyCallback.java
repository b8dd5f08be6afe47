/*
 * Callback with one method that hands an Activity to its implementer.
 */
package unnamed;

import android.app.Activity;

public interface ActivityReadyCallback {

    void onActivityReady(final Activity activity);

}
