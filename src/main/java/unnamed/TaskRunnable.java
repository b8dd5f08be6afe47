/*
 * One runnable type for six actions. Each constructor records a kind from 0 to 5 based on the
 * target's type, and run casts the target back to that type. Kind 5, the default branch, writes a
 * PreferencesStringQueue's items to SharedPreferences. The other kinds hand a MultiRoleTask to an
 * executor's scheduler, call s on asset packs, finish a listener callback, or call into Firebase
 * installations or messaging.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(PreferencesStringQueue queue) {
        kind = 5;
        target = queue;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                EventExecutor executor = (EventExecutor) target;
                // Does not run the task here; it passes a new MultiRoleTask for the same executor
                // to the executor's scheduler.
                executor.scheduler.execute(new MultiRoleTask(executor));
                return;
            }
            case 1:
                ((com.google.android.play.core.assetpacks.c) target).s();
                return;
            case 2: {
                ListenerHolder.ListenerCallback listenerCallback = (ListenerHolder.ListenerCallback) target;
                // The action value is read but not used; finish follows.
                listenerCallback.intent.getAction();
                listenerCallback.finish();
                return;
            }
            case 3: {
                com.google.firebase.installations.a installations = (com.google.firebase.installations.a) target;
                Object ignored = com.google.firebase.installations.a.l;
                installations.b(false);
                return;
            }
            case 4:
                ((FirebaseMessaging.a) target).this$0.b.j();
                return;
            default: {
                PreferencesStringQueue queue = (PreferencesStringQueue) target;
                // Locks the items collection so that code synchronizing on the same object cannot
                // change it while the loop runs.
                synchronized (queue.items) {
                    // store all queued items joined by the separator
                    SharedPreferences.Editor edit = queue.preferences.edit();
                    String key = queue.key;
                    StringBuilder sb = new StringBuilder();
                    for (String item : queue.items) {
                        sb.append(item);
                        // The separator follows every item, including the last. Example: items a
                        // and b with "," store "a,b,". An empty queue stores an empty string.
                        sb.append(queue.separator);
                    }
                    // commit writes synchronously, and its boolean result is ignored.
                    edit.putString(key, sb.toString()).commit();
                    return;
                }
            }
        }
    }

    public TaskRunnable(ListenerHolder.ListenerCallback listenerCallback) {
        kind = 2;
        target = listenerCallback;
    }

    public TaskRunnable(EventExecutor executor) {
        kind = 0;
        target = executor;
    }

    public TaskRunnable(com.google.android.play.core.assetpacks.c assetPacks) {
        kind = 1;
        target = assetPacks;
    }

    public TaskRunnable(com.google.firebase.installations.a installations) {
        kind = 3;
        target = installations;
    }

    public TaskRunnable(FirebaseMessaging.a messaging) {
        kind = 4;
        target = messaging;
    }
}
