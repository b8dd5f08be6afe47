/*
 * Holds three optional strings that Gson fills from the JSON keys shown; a missing key leaves
 * null. The companion keeps mutable integers and functions returning fixed integers.
 */
package com.belnevio.sse.datacollection.snapshots.models

import com.google.gson.annotations.SerializedName

data class DeviceAccessModel(
    @SerializedName("fp_status")
    val fpStatus: String? = null,
    @SerializedName("fp_checked_at")
    val fpCheckedAt: String? = null,
    @SerializedName("fp_set_changed")
    val fpSetChanged: String? = null
) {
    companion object {
        @JvmField
        var fmGuard: Int = 68

        @JvmField
        var fmGuardStep: Int = 1

        @JvmField
        var fmGuardMod: Int = 2

        @JvmField
        var fmGuardExpect: Int = 0

        @JvmStatic
        fun fmGuardReseed(): Int = 98

        @JvmStatic
        fun fmGuardModulus(): Int = 2

        @JvmStatic
        fun fmGuardZero(): Int = 0
    }
}
