/*
 * Serves three unrelated roles, chosen by constructor, and reuses the fields done, result and
 * state for each. With the int constructor, state is either a lock for a callback queue that drain
 * empties, or, in mode 3, a name-to-item map used by createProvider. The remote-config constructor
 * feeds then, which can publish the container as the client's cached task. The Context constructor
 * backs getUnityVersion. Each method casts the fields to the types its constructor sets, so
 * pairing a method with another constructor fails with ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.common.CommonUtils;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class SharedState<ResultT> implements SuccessContinuation, ProviderFactory {
    public boolean done;
    public Object result;
    public final Object state;

    // Mode 3 keeps named items in a map backed by an event queue; any other mode only creates a lock object.
    public SharedState(int mode) {
        // Modes other than 3 leave result null, so enqueue creates its queue on first use.
        if (mode != 3) {
            this.state = new Object();
            return;
        }
        this.done = false;
        this.state = new HashMap<>();
        // In mode 3 this queue is handed to every item that createProvider makes.
        this.result = new LinkedBlockingQueue<>();
    }

    public SharedState(com.google.firebase.remoteconfig.internal.a client, boolean updateCache, com.google.firebase.remoteconfig.internal.b container) {
        this.state = client;
        this.done = updateCache;
        this.result = container;
    }

    public SharedState(Context context) {
        this.done = false;
        this.state = context;
    }

    /**
     * Callbacks are added under the lock on state; the deque is created on first use.
     */
    public void enqueue(TaskCallback<ResultT> callback) {
        synchronized (this.state) {
            if (this.result == null) {
                this.result = new ArrayDeque<>();
            }
            ((Queue) this.result).add(callback);
        }
    }

    /**
     * done marks a drain in progress. A second call while one is running returns at once, as does
     * a call before any enqueue, and the running drain also picks up callbacks enqueued in the
     * meantime.
     */
    public void drain(PendingTask<ResultT> task) {
        TaskCallback poll;
        synchronized (this.state) {
            if (this.result == null || this.done) {
                return;
            }
            this.done = true;
        }
        while (true) {
            synchronized (this.state) {
                poll = (TaskCallback) ((Queue) this.result).poll();
                if (poll == null) {
                    this.done = false;
                    return;
                }
            }
            // The callback runs outside the lock, so other threads can enqueue while it runs. done
            // is cleared only when the queue is found empty.
            poll.onComplete(task);
        }
    }

    @Override
    public synchronized ProvidedItem createProvider(String str) {
        QueuedItem item;
        item = (QueuedItem) ((Map) this.state).get(str);
        if (item == null) {
            item = new QueuedItem(str, (LinkedBlockingQueue) this.result, this.done);
            ((Map) this.state).put(str, item);
        }
        return item;
    }

    /**
     * Empties both the name map and the shared event queue.
     */
    public void clear() {
        ((Map) this.state).clear();
        ((LinkedBlockingQueue) this.result).clear();
    }

    /**
     * The result is cached after the first call, including null when the resource id is 0, so the
     * lookup runs once per instance.
     */
    public String getUnityVersion() {
        if (!this.done) {
            Context context = (Context) this.state;
            int resourceId = CommonUtils.k(context, "com.google.firebase.crashlytics.unity_version", "string");
            this.result = resourceId != 0 ? context.getResources().getString(resourceId) : null;
            this.done = true;
        }
        return (String) this.result;
    }

    @Override
    public Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.a a = (com.google.firebase.remoteconfig.internal.a) this.state;
        boolean z = this.done;
        com.google.firebase.remoteconfig.internal.b container = (com.google.firebase.remoteconfig.internal.b) this.result;
        Map<String, com.google.firebase.remoteconfig.internal.a> map = com.google.firebase.remoteconfig.internal.a.d;
        // When updateCache is true, the client's field c is replaced under its lock with a
        // completed task holding the container. In either case the caller gets a completed task
        // with that container.
        if (z) {
            synchronized (a) {
                a.c = Tasks.forResult(container);
            }
        }
        return Tasks.forResult(container);
    }
}
