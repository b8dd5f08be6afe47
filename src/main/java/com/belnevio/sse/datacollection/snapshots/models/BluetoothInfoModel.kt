/*
 * Holds one snapshot of Bluetooth adapter details as strings, with Gson @SerializedName keys
 * giving snake_case JSON names to multi-word fields.
 */
package com.belnevio.sse.datacollection.snapshots.models

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.datacollection.IDataModel

data class BluetoothInfoModel(
    val name: String,
    @Deprecated(message = "This is never collected anymore, see if we can remove it")
    val address: String? = null,
    val state: String,
    @SerializedName("scan_mode") val scanMode: String,
    @SerializedName("is_enabled") val isEnabled: String,
    @SerializedName("is_discovering") val isDiscovering: String,
    @SerializedName("paired_devices") val pairedDevices: String?,
    @SerializedName("bluetooth_discoverability") val discoverability: String?,
    @SerializedName("bluetooth_discoverability_timeout") val discoverableTimeout: String?,
) : IDataModel {

    /**
     * Meets IDataModel by returning this same instance, typed as BluetoothInfoModel, so callers
     * get the concrete model without casting.
     */
    override fun cast(): BluetoothInfoModel = this
}
