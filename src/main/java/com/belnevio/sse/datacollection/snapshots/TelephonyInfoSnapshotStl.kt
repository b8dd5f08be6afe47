package com.belnevio.sse.datacollection.snapshots

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.TelephonyManager
import com.belnevio.MMEConstants.DISCLOSURES
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.api.ApiCoreImpl
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.datacollection.snapshots.models.TelephonyInfoModel
import com.belnevio.sse.ext.bio
import com.belnevio.sse.ext.permissionsGranted

object TelephonyInfoSnapshotStl: ISnapshot {
    /**
     * Makes no permission or disclosure check of its own. Its only caller is getLatLon, which
     * checks both first.
     */
    @SuppressLint("MissingPermission")
    private fun getCdmaLocation(): Pair<String?, String?> {
        val phoneManager: TelephonyManager? = MMECore.instance.appContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        var lat: String? = null
        var lon: String? = null
        phoneManager?.let { pm ->
            if(pm.phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                // If several CDMA cells are listed, the last one wins. If none is listed, both
                // values stay null.
                for (info in pm.allCellInfo) {
                    if (info is CellInfoCdma) {
                        lat = info.cellIdentity.latitude.toString()
                        lon = info.cellIdentity.longitude.toString()
                    }
                }
            }
        }

        return Pair(lat, lon)
    }

    @SuppressLint("MissingPermission")
    private fun getCellAndAreaCode(phoneManager: TelephonyManager): Pair<String?, String?> {
        // A missing map or a missing LOCATION entry still allows collection. Only an explicit
        // false turns it off.
        val shouldCollect = ApiCoreImpl.disclosureMap?.get(DISCLOSURES.LOCATION) != false
        if(!MMECore.instance.appContext.permissionsGranted(locationPermissions)) {
            return Pair(null, null)
        }
        if(!shouldCollect) {
            return Pair(null, null)
        }

        // The result is first = cell or base-station id, second = area or system id, matching the
        // copy into cellCode and areaCode.
        return when(phoneManager.phoneType) {
            TelephonyManager.PHONE_TYPE_CDMA -> {
                getCdmaInfo()
            }
            TelephonyManager.PHONE_TYPE_GSM -> {
                getGsmInfo()
            }
            else -> Pair(null, null)
        }
    }

    /**
     * Reached only through getCellAndAreaCode, which has already checked permissions and the
     * disclosure.
     */
    @SuppressLint("MissingPermission")
    private fun getCdmaInfo(): Pair<String?, String?> {
        val phoneManager: TelephonyManager? = MMECore.instance.appContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        var baseStation: String? = null
        var systemId: String? = null
        phoneManager?.let { pm ->
            if(pm.phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                for (info in pm.allCellInfo ) {
                    if (info is CellInfoCdma) {
                        baseStation = info.cellIdentity.basestationId.toString()
                        systemId = info.cellIdentity.systemId.toString()
                    }
                }
            }
        }
        return Pair(baseStation, systemId)
    }

    /**
     * Reached only through getCellAndAreaCode, which has already checked permissions and the
     * disclosure.
     */
    @SuppressLint("MissingPermission")
    private fun getGsmInfo(): Pair<String?, String?> {
        val phoneManager: TelephonyManager? = MMECore.instance.appContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        var cellCode: String? = null
        var areaCode: String? = null
        phoneManager?.let { pm ->
            if(pm.phoneType == TelephonyManager.PHONE_TYPE_GSM) {
                for (info in pm.allCellInfo ) {
                    if (info is CellInfoGsm) {
                        cellCode = info.cellIdentity.cid.toString()
                        areaCode = info.cellIdentity.lac.toString()
                    }
                }
            }
        }

        return Pair(cellCode, areaCode)
    }

    @SuppressLint("MissingPermission")
    private fun getLatLon() : Pair<String?, String?> {
        val shouldCollect = ApiCoreImpl.disclosureMap?.get(DISCLOSURES.LOCATION) != false
        // The explicit type lets the result of getCdmaLocation be assigned later.
        var info = Pair(null, null) as Pair<String?, String?>
        if(!MMECore.instance.appContext.permissionsGranted(locationPermissions)) {
            return info
        }
        // Only CDMA cells report coordinates, so GSM or other phone types always get (null, null).
        if (shouldCollect) {
            info = getCdmaLocation()
        }
        return info
    }

    @SuppressLint("PrivateApi", "MissingPermission", "HardwareIds")
    override fun capture(): ModelListWrapper<TelephonyInfoModel> {
        // If there is no base model, model stays null and the result is an empty list.
        val base = TelephonyInfoSnapshot.capture().model?.firstOrNull()
        val appContext = MMECore.instance.appContext
        var model: TelephonyInfoModel? = null

        try {
            var subscriberId: String? = null
            val telephonyManager: TelephonyManager? = appContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            telephonyManager?.let { manager ->

                val cellAndAreaInfo = getCellAndAreaCode(manager)
                val latLonInfo = getLatLon()
                if(ApiCoreImpl.disclosureMap?.get(DISCLOSURES.PHONE_STATE) != false) {
                    // The inner catch keeps a failed subscriberId read from discarding the cell
                    // and location fields.
                    subscriberId = try {
                        manager.subscriberId
                    } catch (ex: Exception) {
                        null
                    }
                }

                model = base?.copy(
                    cellTowerId = cellAndAreaInfo.first,
                    localAreaCode = cellAndAreaInfo.second,
                    cellTowerLatitude = latLonInfo.first,
                    cellTowerLongitude = latLonInfo.second,
                    subscriberId = subscriberId)
            }
        } catch (ex: Exception) {
            // Any other failure is logged, and an empty list is returned.
            ex.bio()
        }
        // The list holds either zero items or one item.
        return ModelListWrapper(model?.let { listOf(it) } ?: emptyList())
    }

    override val snapshotType: Snapshots
        get() = Snapshots.TELEPHONY_INFO

    private val locationPermissions = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
}
