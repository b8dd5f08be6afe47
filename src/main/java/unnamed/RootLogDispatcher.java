/*
 * Forwards a root log result and an exception to the callback's onComplete, casting the log
 * argument to RootLog first.
 */
package unnamed;

import com.belnevio.InMobileException;
import com.belnevio.InMobileRootLogCallback;
import com.belnevio.RootLog;

public final class RootLogDispatcher {

    public static void notifyComplete(
            InMobileRootLogCallback callback,
            Object rootLog,
            InMobileException rootLog2) {
        // Tests an arithmetic condition on static fields of InMobileRootLogCallback and may set
        // one of them to 4. The callback runs either way.
        if ((InMobileRootLogCallback.bu00750075uu0075 * (InMobileRootLogCallback.buuu0075u0075 + InMobileRootLogCallback.bu00750075uu0075)) % InMobileRootLogCallback.b0075uu0075u0075 != InMobileRootLogCallback.b007500750075uu0075) {
            InMobileRootLogCallback.b007500750075uu0075 = 4;
        }
        callback.onComplete((RootLog) rootLog, rootLog2);
    }
}
