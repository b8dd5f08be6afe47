/*
 * Maps each Snapshots entry to the singleton object that collects that snapshot, and also exposes
 * those objects as one list and finds an entry from its client log name. The three methods share
 * no state: each call reads only the enum and the fixed set of snapshot objects, so they can be
 * called in any order.
 */
package com.belnevio.sse.datacollection.snapshots

import com.belnevio.sse.datacollection.IDataModel
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.ISnapshotRepository
import com.belnevio.sse.datacollection.snapshots.finance.AppDataUsageSnapshot
import com.belnevio.sse.datacollection.snapshots.finance.AppInstallationInfoSnapshot
import com.belnevio.sse.datacollection.snapshots.finance.ManifestSeveritySnapshot

/**
 * Implementation of [ISnapshotRepository] that provides the snapshot
 * instance for every [Snapshots] entry
 */
internal object SnapshotRepository : ISnapshotRepository {
    override fun get(snapshot: Snapshots): ISnapshot {
        // The when has no else branch, so adding a Snapshots entry stops compilation until it is
        // mapped here; nothing ties the list in getAll to this mapping, so that list must be kept
        // in step by hand.
        return when (snapshot) {
            Snapshots.ROOT -> RootSnapshot
            Snapshots.ROOT_DEEP -> DeepRootSnapshot
            Snapshots.DEVICE_ACCESS -> DeviceAccessSnapshot
            Snapshots.SPOOF_HISTORY -> SpoofHistorySnapshot
            Snapshots.APP_ACTIVITY -> AppActivitySnapshot
            Snapshots.WHITEBOX_POLICY -> WhiteboxPolicySnapshot
            Snapshots.MALWARE -> MalwareSnapshot
            Snapshots.AUGMENTED_DEVICE_INFO -> AugmentedDeviceInfoSnapshot
            Snapshots.WIFI_CONNECTION -> WifiConnectionSnapshot
            Snapshots.WIFI_NEIGHBORS -> WifiNeighborsSnapshot
            Snapshots.BLUETOOTH_INFO -> BluetoothSnapshot
            Snapshots.SCREEN -> ScreenInfoSnapshot
            Snapshots.CAMERA_INFO -> CameraSnapshot
            Snapshots.GPS -> GpsSnapshot
            Snapshots.GPS_POLLING -> GpsPollingSnapshot
            Snapshots.NETWORK_DATA_USAGE -> NetDataUsageSnapshot
            Snapshots.TELEPHONY_INFO -> TelephonyInfoSnapshotStl
            // These three snapshots come from the finance subpackage, per the imports; the rest
            // resolve from this package.
            Snapshots.APP_INSTALLED_LIST -> AppInstallationInfoSnapshot
            Snapshots.APP_DATA_USAGE -> AppDataUsageSnapshot
            Snapshots.GRANTED_PERMISSIONS -> GrantedPermissionsSnapshot
            Snapshots.SYSTEM_SETTINGS -> SystemSettingsSnapshot
            Snapshots.ACCOUNTS -> AccountsSnapshot
            Snapshots.BATTERY_INFO -> BatterySnapshot
            Snapshots.DEVICE_INFO -> DeviceInfoSnapshot
            Snapshots.ACCELEROMETER -> AccelerometerSnapshot
            Snapshots.POWER_MANAGER -> PowerManagerSnapshot
            Snapshots.MANIFEST_SEVERITY -> ManifestSeveritySnapshot
        }
    }

    /**
     * Builds a new list on every call with the same 27 objects that get returns. The list is
     * ordered roughly by name, not by Snapshots declaration order, so callers should not pair it
     * with the enum by index.
     */
    override fun getAll(): List<ISnapshot> {
        return listOf(
            AccelerometerSnapshot,
            AccountsSnapshot,
            AppActivitySnapshot,
            AppDataUsageSnapshot,
            AppInstallationInfoSnapshot,
            AugmentedDeviceInfoSnapshot,
            BatterySnapshot,
            BluetoothSnapshot,
            CameraSnapshot,
            DeviceAccessSnapshot,
            DeviceInfoSnapshot,
            GpsSnapshot,
            GpsPollingSnapshot,
            GrantedPermissionsSnapshot,
            MalwareSnapshot,
            ManifestSeveritySnapshot,
            NetDataUsageSnapshot,
            PowerManagerSnapshot,
            RootSnapshot,
            DeepRootSnapshot,
            SpoofHistorySnapshot,
            ScreenInfoSnapshot,
            SystemSettingsSnapshot,
            TelephonyInfoSnapshotStl,
            WhiteboxPolicySnapshot,
            WifiConnectionSnapshot,
            WifiNeighborsSnapshot
        )
    }

    /**
     * Scans entries in declaration order and returns the first whose clientLogName exactly equals
     * clientName, so matching is case-sensitive and an earlier entry wins over a later duplicate;
     * a name no entry carries gives null.
     */
    override fun snapshotFromClientName(clientName: String): Snapshots? {
        Snapshots.values().forEach {
            if (it.clientLogName == clientName) return it
        }
        return null
    }
}
