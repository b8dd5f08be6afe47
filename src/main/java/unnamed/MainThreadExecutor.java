/*
 * Executor that posts each command to the main looper's Handler. The command therefore runs later
 * on the main thread, whichever thread calls execute.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final Handler handler;

    public MainThreadExecutor() {
        handler = new Handler(Looper.getMainLooper());
    }

    @Override public final void execute(final Runnable command) {
        handler.post(command);
    }
}
