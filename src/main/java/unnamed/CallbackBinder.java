/*
 * Binder whose dispatchIntent admits only callers with this app's uid, passes the callback's
 * intent to the handler's this$0.c and attaches a ta0 completion listener.
 */
package unnamed;

import android.content.Intent;
import android.os.Binder;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

@KeepForSdk
public class CallbackBinder extends android.os.Binder {
   public static final int NONE;
   public final RequestHandler callback;

   static {
      NONE = 0;
   }

   @KeepForSdk
   public CallbackBinder(RequestHandler callback) {
      this.callback = callback;
   }

    public void dispatchIntent(t52.a callback) {
        final int callingUid = Binder.getCallingUid();
        if (callingUid != android.os.Process.myUid()) {
            throw new SecurityException("Binding only allowed within app");
        } else {
            RequestHandler handler = this.callback;
            Intent intent = callback.a;
            // The cast throws ClassCastException if the RequestHandler is not an ez$a.
            Task task = ((ez$a) handler).this$0.c(intent);
            final int value = u20.a;
            // With Runnable::run as the executor, the listener runs on whichever thread completes
            // the task.
            task.addOnCompleteListener(Runnable::run, new ta0(callback));
        }
    }

   public interface RequestHandler {
   }
}
