package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BoundServiceConnector<T extends IInterface> {
    /**
     * One handler per thread name, shared by all connectors.
     */
    public static final Map<String, Handler> HANDLERS = new HashMap<>();
    /**
     * The name of the {@link HandlerThread}.
     */
    public final String threadName;
    public final Intent intent;
    public final Context context;
    public final List<ErrorReportingTask> pending = new ArrayList<>();
    public final ServiceInterfaceFactory<T> serviceFactory;
    /**
     * Built with this so the recipient can reach the connector when the remote binder dies.
     */
    public final IBinder.DeathRecipient deathRecipient = new ServiceDeathRecipient(this);
    public final ServiceBinder binder;
    public final WeakReference<ConnectorOwner> owner;
    public boolean bound = false;
    @Nullable
    public ServiceConnection connection;
    @Nullable
    public T service;

    public BoundServiceConnector(Context context, ServiceBinder binder
                                  , String threadName, Intent intent, ServiceInterfaceFactory<T> factory) {
        this.context = context;
        this.binder = binder;
        this.threadName = threadName;
        this.intent = intent;
        this.serviceFactory = factory;
        this.owner = new WeakReference<>(null);
    }

    /**
     * Posts the unbind task.
     */
    public final void unbind() {
        // Unbinding goes through the same handler as tasks, so it runs after tasks already posted.
        post(new UnbindRunnable(this));
    }

    /**
     * Wraps the task and posts it to this connector's handler thread.
     *
     * @param task Task to be executed in the thread associated with <code>this</code>
     */
    public final void enqueue(ErrorReportingTask task) {
        // The task's own errorCallback is passed to the wrapper alongside the task.
        post(new EnqueuedTask(this, task.errorCallback, task));
    }

    /**
     * Runs the task on the handler thread named {@link #threadName}, starting that thread on first use.
     */
    public final void post(ErrorReportingTask r) {
        Handler handler;
        // Locking the shared map stops two connectors with the same name from each starting a
        // thread.
        synchronized (HANDLERS) {
            if (!HANDLERS.containsKey(threadName)) {
                // 10 is the Process thread priority given to the thread, the value of
                // THREAD_PRIORITY_BACKGROUND.
                HandlerThread handlerThread = new HandlerThread(threadName, 10);
                handlerThread.start();
                HANDLERS.put(threadName, new Handler(handlerThread.getLooper()));
            }
            handler = HANDLERS.get(threadName);
        }
        // Posting happens outside the lock. Handler.post may be called from any thread.
        handler.post(r);
    }
}
