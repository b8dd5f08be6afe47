/*
 * A Handler on the main looper that remembers delayed runnables by key, so a caller can later
 * cancel one by that key.
 */
package com.dorbevex.android.internal.campaign;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class CancellableHandler extends Handler {

    private final Map<String, Runnable> cancellableRunnables = new HashMap<>();

    public CancellableHandler() {
        super(Looper.getMainLooper());
    }

    public void cancelDelayed(String key) {
        Runnable mRunnable = cancellableRunnables.get(key);
        if (mRunnable != null) {
            removeCallbacks(mRunnable);
            cancellableRunnables.remove(key);
        }
    }

    /**
     * Reusing an id overwrites the stored reference. The earlier runnable then still runs but can
     * no longer be cancelled by key.
     */
    public void postCancellableDelayed(Runnable postRunnable, long delay, String id) {
        cancellableRunnables.put(id, postRunnable);
        postDelayed(postRunnable, delay);
    }

    /**
     * Forgets the key without removing the posted runnable, which still runs.
     */
    public void removeReference(String key) {
        cancellableRunnables.remove(key);
    }
}
