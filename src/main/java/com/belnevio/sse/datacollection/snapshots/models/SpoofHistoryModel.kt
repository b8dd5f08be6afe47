/*
 * Holds one snapshot of device identifiers, Wi-Fi and peer-to-peer addresses, location readings,
 * camera and screen figures and a mock-location flag. Gson maps each property to its snake_case
 * JSON key through SerializedName. As an IDataModel, it returns itself from cast, so a caller
 * holding the interface gets the concrete type.
 */
package com.belnevio.sse.datacollection.snapshots.models

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.datacollection.IDataModel

/**
 * Every parameter has a default, so the class can be built with no arguments. The five Wi-Fi MAC
 * fields default to one fixed address string rather than null. Most other strings default to null,
 * and the numbers and the flag default to zero or false.
 */
data class SpoofHistoryModel(
    @SerializedName("wifi_mac_1") val wifiMac1: String = "02:00:00:00:00:00",
    @SerializedName("wifi_mac_2") val wifiMac2: String = "02:00:00:00:00:00",
    @SerializedName("wifi_mac_3") val wifiMac3: String = "02:00:00:00:00:00",
    @SerializedName("wifi_mac_4") val wifiMac4: String = "02:00:00:00:00:00",
    @SerializedName("wifi_mac_5") val wifiMac5: String = "02:00:00:00:00:00",
    @SerializedName("location_wifi_latitude") val locationWifiLatitude: String? = null,
    @SerializedName("location_wifi_longitude") val locationWifiLongitude: String? = null,
    @SerializedName("location_gps_latitude") val locationGpsLatitude: String? = null,
    @SerializedName("location_gps_longitude") val locationGpsLongitude: String? = null,
    @SerializedName("location_cell_latitude_cdma") val locationCellLatitudeCdma: String? = null,
    @SerializedName("location_cell_longitude_cdma") val locationCellLongitudeCdma: String? = null,
    @SerializedName("location_cellid_gsm") val locationCellIdGsm: String? = null,
    @SerializedName("location_areacode_gsm") val locationAreaCodeGsm: String? = null,
    @SerializedName("num_cameras") val numCameras: Int = 0,
    @SerializedName("screen_size_width") val screenSizeWidth: Int = 0,
    @SerializedName("screen_size_height") val screenSizeHeight: Int = 0,
    @SerializedName("boot_id") val bootId: String? = null,
    @SerializedName("factory_reset_time") val factoryResetTime: String? = null,
    @SerializedName("p2p_address_1") val p2pAddress1: String? = null,
    @SerializedName("p2p_address_2") val p2pAddress2: String? = null,
    @SerializedName("p2p_address_3") val p2pAddress3: String? = null,
    @SerializedName("p2p_address_4") val p2pAddress4: String? = null,
    @SerializedName("resilient") val resilientId: String? = null,
    @SerializedName("mock_location") val mockLocation: Boolean = false,
    @SerializedName("ia_id_1") val androidId: String? = null,
    @SerializedName("ia_id_2") val advertisingId: String? = null,
    @SerializedName("ia_id_3") val gsfId: String? = null,
    @SerializedName("device_id_1") val drmId: String? = null
):IDataModel{
    // Returns this same instance rather than a copy; only the narrowed return type differs from
    // the interface method.
    override fun cast(): SpoofHistoryModel {
        return this
    }

    // These var fields are statics shared by every instance, and JvmField exposes them to Java as
    // plain fields, so a write anywhere changes what all readers see.
    companion object{
        @JvmField var divisorValue = 2
        @JvmField var baseValue = 16
        @JvmField var checkValue = 0
        @JvmStatic fun getStepOne() = 1
        /**
         * Evaluated on each call: 100 minus 25 gives 75.
         */
        @JvmStatic fun getSeventyFive() = 100 - 25
        @JvmStatic fun getDivisor() = 2
        @JvmStatic fun getExpectedRemainder() = 0
        @JvmField var stepValue = 1
    }
}
