/*
 * Adapts a ResultReceiver to an ErrorCallback: every result, whatever its code or bundle, becomes
 * callback.onResult(null), delivered on the given Handler's thread.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public final class CallbackResultReceiver extends ResultReceiver {

    public final ErrorCallback callback;

    public CallbackResultReceiver(Handler handler, ErrorCallback callback) {
        super(handler);
        this.callback = callback;
    }

    @Override
    public final void onReceiveResult(int i, Bundle bundle) {
        this.callback.onResult(null);

    }
}
