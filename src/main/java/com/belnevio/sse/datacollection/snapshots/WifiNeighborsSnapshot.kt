package com.belnevio.sse.datacollection.snapshots

import android.Manifest
import android.content.Context
import android.net.wifi.WifiManager
import com.belnevio.MMEConstants
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.api.ApiCoreImpl
import com.belnevio.sse.datacollection.IDataModel
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.datacollection.snapshots.models.WifiNeighborsModel
import com.belnevio.sse.ext.permissionGranted
import com.belnevio.sse.ext.permissionsGranted

object WifiNeighborsSnapshot : ISnapshot {

    /**
     * Both wifi-state permissions and at least one location permission are required; a disclosure
     * map that is null or lacks the location key does not block.
     */
    private fun checkPermissions(): Boolean {
        val list = listOf(
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE
        )

        var hasAccess = false

        // Only an explicit "false" location disclosure blocks collection
        val locationDisclosure = ApiCoreImpl.disclosureMap?.get(MMEConstants.DISCLOSURES.LOCATION)

        MMECore.instance.appContext.let { context ->
            if (locationDisclosure != false && context.permissionsGranted(list)) {
                hasAccess = context.permissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                        || context.permissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
        return hasAccess
    }

    override fun capture(): IDataModel {
        return captureNeighbors()
    }

    fun captureNeighbors(): ModelListWrapper<WifiNeighborsModel> {
        val context = MMECore.instance.appContext
        var wifiModelList: List<WifiNeighborsModel>? = null

        if (checkPermissions()) {
            val wifiManager =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            if (wifiManager?.isWifiEnabled == true) {
                // The scan runs asynchronously and its result is not checked, so scanResults may
                // still hold results from an earlier scan.
                wifiManager.startScan()

                wifiManager.scanResults?.let { scanResults ->
                    wifiModelList = scanResults.map { info ->
                        WifiNeighborsModel(
                            info.SSID,
                            info.capabilities,
                            info.frequency.toString(),
                            info.level.toString()
                        )
                    }
                }
            }
        }

        // If a permission is missing or wifi is off, the list stays null and the wrapper is built
        // from null, not an empty list.
        return ModelListWrapper(wifiModelList)
    }

    override val snapshotType: Snapshots get() {
        return Snapshots.WIFI_NEIGHBORS
    }
}
