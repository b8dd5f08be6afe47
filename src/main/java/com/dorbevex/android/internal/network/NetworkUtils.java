/*
 * Reports whether an active network is available and classes it for reporting as none, Wifi or
 * WWAN.
 */
package com.dorbevex.android.internal.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

final public class NetworkUtils {

    public static final String NETWORK_NO = "none";
    public static final String NETWORK_WWAN = "WWAN";
    public static final String NETWORK_WIFI = "Wifi";

    private NetworkUtils() {
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated like having no active network.
        return cm != null ? cm.getActiveNetworkInfo() : null;
    }

    public static String getNetworkType(Context context) {
        NetworkInfo networkInfo = getActiveNetwork(context);
        if (!isActiveNetworkAvailable(networkInfo)) {
            return NETWORK_NO;
        }

        int type = networkInfo.getType();
        // Ethernet is reported as Wifi; every other available type, such as mobile, counts as
        // WWAN.
        return (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET) ? NETWORK_WIFI : NETWORK_WWAN;
    }

    public static boolean isActiveNetworkAvailable(Context context) {
        return isActiveNetworkAvailable(getActiveNetwork(context));
    }

    private static boolean isActiveNetworkAvailable(NetworkInfo info) {
        // A network that exists but is not available counts as none.
        return info != null && info.isAvailable();
    }

}
