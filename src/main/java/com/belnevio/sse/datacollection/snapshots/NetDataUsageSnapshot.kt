/*
 * Builds one network-usage record that holds a label for the current connection plus the device's
 * total sent and received byte counters from TrafficStats. capture wraps that single model in a
 * ModelListWrapper. The label comes from ConnectivityManager, reached through the app context held
 * by MMECore. It falls back to "NETWORK_STATE_DISABLED" whenever the permission, the service or
 * the active network's capabilities are missing.
 */
package com.belnevio.sse.datacollection.snapshots

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.TrafficStats
import android.os.Build
import android.annotation.TargetApi
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.datacollection.snapshots.models.NetDataUsageModel
import com.belnevio.sse.ext.permissionGranted

object NetDataUsageSnapshot : ISnapshot {

    /**
     * Always delegates to the capabilities-based lookup below.
     */
    private fun getConnectionType(): String {
        return getConnectionTypeAb23()
    }

    @TargetApi(Build.VERSION_CODES.M)
    @SuppressLint("MissingPermission")
    private fun getConnectionTypeAb23():String{
        val appContext = MMECore.instance.appContext
        // The permission check runs before any connectivity query, so lacking ACCESS_NETWORK_STATE
        // reports the same label as having no network.
        if(!appContext.permissionGranted(Manifest.permission.ACCESS_NETWORK_STATE)){
            return "NETWORK_STATE_DISABLED"
        }
        val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return "NETWORK_STATE_DISABLED"
        val activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return "NETWORK_STATE_DISABLED"
        // The order of these checks decides the label when a network carries several transports:
        // one with both Wi-Fi and cellular reports WIFI. A network with only other transports,
        // such as VPN or Bluetooth, falls through to DISABLED.
        return when{
            (activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) -> "NETWORK_STATE_WIFI"
            (activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) -> "NETWORK_STATE_MOBILE"
            (activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) -> "NETWORK_STATE_ETHERNET"
            else -> "NETWORK_STATE_DISABLED"
        }
    }

    @SuppressLint("MissingPermission")
    private fun getConnectionTypeBl23():String{
        val appContext = MMECore.instance.appContext
        if(!appContext.permissionGranted(Manifest.permission.ACCESS_NETWORK_STATE)){
            return "NETWORK_STATE_DISABLED"
        }

        val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return "NETWORK_STATE_DISABLED"
        val network = connectivityManager.activeNetworkInfo
                ?: return "NETWORK_STATE_DISABLED"
        return if(network.state == NetworkInfo.State.CONNECTED){
            "NETWORK_STATE_${network.typeName}"
        } else "NETWORK_STATE_NONE"
    }

    /**
     * The counters are device-wide totals rather than per-app figures, and are stored as strings.
     * Where TrafficStats cannot report a total it returns UNSUPPORTED (-1), which is stored as
     * "-1".
     */
    override fun capture(): ModelListWrapper<NetDataUsageModel> {
        return ModelListWrapper(
            listOf(NetDataUsageModel(
                connectionType = getConnectionType(),
                bytesSent = TrafficStats.getTotalTxBytes().toString(),
                bytesReceived = TrafficStats.getTotalRxBytes().toString())
            )
        )
    }

    override val snapshotType: Snapshots get() {
        return Snapshots.NETWORK_DATA_USAGE
    }
}
