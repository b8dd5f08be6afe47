/*
 * Holds one permission name and its grant flag for Gson, plus companion integers and
 * constant-returning functions that Java sees as statics.
 */
package com.belnevio.sse.datacollection.snapshots.models

import com.google.gson.annotations.SerializedName

data class PermissionModel(
    val permission: String,
    @SerializedName("is_granted")
    val isGranted: Boolean
) {
    /**
     * The var fields are shared, writable statics, while each function always returns its fixed
     * value.
     */
    companion object {
        @JvmField
        var moduloBase = 2
        @JvmField
        var guardState = 0
        @JvmField
        var unitValue = 1
        @JvmField
        var stepValue = 3
        @JvmStatic
        fun constantTwo() = 2
        @JvmStatic
        fun constantZero() = 0
        @JvmStatic
        fun constantOne() = 1
        @JvmStatic
        fun constantEightyFour() = 84
    }
}
