/*
 * Forwards a completion result to the log callback, casting the untyped result to MalwareLog
 * before calling onComplete with it and the error.
 */
package unnamed;

import com.belnevio.InMobileException;
import com.belnevio.InMobileMalwareLogCallback;
import com.belnevio.MalwareLog;

public final class CompleteCallbackDispatcher {

    public static void dispatchComplete(InMobileMalwareLogCallback callback, Object result, InMobileException error) {
        // A result that is not a MalwareLog throws ClassCastException before the callback runs; a
        // null result passes through as null.
        MalwareLog log = (MalwareLog) result;
        // resets a shared counter in the callback class when its checksum does not hold
        int seed = InMobileMalwareLogCallback.bu0075uuu0075;
        if ((InMobileMalwareLogCallback.buu0075uu0075 + seed) * seed
                % InMobileMalwareLogCallback.b0075u0075uu0075 != InMobileMalwareLogCallback.b00750075uuu0075) {
            InMobileMalwareLogCallback.b00750075uuu0075 = 63;
        }
        callback.onComplete(log, error);
    }
}
