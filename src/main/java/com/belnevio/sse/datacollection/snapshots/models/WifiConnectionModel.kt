package com.belnevio.sse.datacollection.snapshots.models

import com.belnevio.sse.datacollection.IDataModel
import com.google.gson.annotations.SerializedName

/** The current Wi-Fi connection and the adapter's capabilities. */
data class WifiConnectionModel(
    @SerializedName("ip_address") val ipAddress: String?,
    @SerializedName("link_speed") val linkSpeed: String?,
    @SerializedName("mac_address") val macAddress: String?,
    @SerializedName("network_id") val networkId: String?,
    @SerializedName("rssi") val rssi: String?,
    @SerializedName("ssid") val ssid: String?,
    @SerializedName("is_5ghz_band_supported") val is5GHzBandSupported: Boolean,
    @SerializedName("is_rtt_supported") val isRttSupported: Boolean,
    @SerializedName("is_enhanced_power_reporting_supported") val isEnhancedPowerReportingSupported: Boolean,
    @SerializedName("is_p2p_supported") val isP2pSupported: Boolean,
    @SerializedName("is_preferred_network_offload_supported") val isPreferredNetworkOffloadSupported: Boolean,
    @SerializedName("is_scan_always_available") val isScanAlwaysAvailable: Boolean,
    @SerializedName("is_tdls_supported") val isTdlsSupported: Boolean,
    @SerializedName("is_metered") val isMetered: Boolean?
) : IDataModel
