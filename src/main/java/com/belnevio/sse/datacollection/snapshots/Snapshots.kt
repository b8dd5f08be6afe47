package com.belnevio.sse.datacollection.snapshots

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper

/**
 * The logs the SDK can collect. [clientLogName] is the name a caller asks for a log by;
 * [payloadKey] the key of its models in the aggregate log.
 */
enum class Snapshots {
    ACCELEROMETER, ACCOUNTS, APP_ACTIVITY, APP_DATA_USAGE, APP_INSTALLED_LIST, AUGMENTED_DEVICE_INFO,
    BATTERY_INFO, BLUETOOTH_INFO, CAMERA_INFO, DEVICE_ACCESS, DEVICE_INFO, GPS, GPS_POLLING,
    GRANTED_PERMISSIONS, MALWARE, MANIFEST_SEVERITY, NETWORK_DATA_USAGE, POWER_MANAGER, ROOT, ROOT_DEEP,
    SCREEN, SPOOF_HISTORY, SYSTEM_SETTINGS, TELEPHONY_INFO, WHITEBOX_POLICY, WIFI_CONNECTION, WIFI_NEIGHBORS;

    val clientLogName: String
        get() = name.lowercase()

    val payloadKey: String
        get() = name.lowercase()

    fun buildModel(): ModelListWrapper<*> =
        MMECore.instance.snapshots.get(this).capture() as ModelListWrapper<*>
}
