/*
 * Follows connectivity through ConnectivityManager callbacks and drives the request worker queue.
 * When a network becomes available after none was, it asks the queue to run pending actions in the
 * background. When a network is lost and no active network remains, it marks connectivity as down
 * and cancels the pending-actions alarm.
 */
package com.dorbevex.android.internal.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.norlenor.internal.FaInternalComponent;
import com.norlenor.internal.NorleNorInternal;
import com.dorbevex.android.internal.Hub;
import com.dorbevex.android.internal.network.NetworkUtils;
import com.dorbevex.android.internal.utils.Ln;

@RequiresApi(api = Build.VERSION_CODES.N)
public class NetworkStateMonitor extends ConnectivityManager.NetworkCallback implements FaInternalComponent {

    private final Ln logger = new Ln(getClass());
    /**
     * Read at construction, then updated by the callbacks; only a change from unavailable to
     * available triggers pending actions, so repeated onAvailable calls do nothing more.
     */
    private boolean networkAvailable;
    private Context mContext;
    /**
     * Null until init runs, and each callback skips the queue while it is null.
     */
    private RequestWorkerQueue mRequestWorkerQueue;

    public NetworkStateMonitor(Context context) {
        mContext = context;
        networkAvailable = NetworkUtils.isActiveNetworkAvailable(context);
        NorleNorInternal.componentInit(this);
    }

    @Override
    public void init(@NonNull final Hub hub) {
        this.mRequestWorkerQueue = hub.getRequestWorkerQueue();
    }

    @Override
    public void onAvailable(Network network) {
        if (!networkAvailable) {
            if (mRequestWorkerQueue != null) {
                mRequestWorkerQueue.executePendingActionsInBackground();
            }
        }
        networkAvailable = true;
    }

    @Override
    public void onLost(Network network) {
        // Losing one network can leave another active, so connectivity is checked again before it
        // is marked as down.
        if (!NetworkUtils.isActiveNetworkAvailable(mContext)) {
            networkAvailable = false;

            if (mRequestWorkerQueue != null) {
                mRequestWorkerQueue.cancelExecutePendingActionsAlarm();
            }
        }
    }
}
