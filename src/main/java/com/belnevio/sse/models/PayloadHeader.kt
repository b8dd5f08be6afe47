/*
 * Holds a payload string, its digest and a gzip flag for Gson mapping, while the companion exposes
 * shared mutable integers and constant-returning functions as Java statics.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

data class PayloadHeader(
    @SerializedName("data")
    var data: String,
    @SerializedName("digest")
    var digest: String,
    @SerializedName("gzip")
    var gzip: Boolean = false,
) {
    companion object {
        // Mutable counters read and updated by opaque guard checks
        @JvmField
        var guardSeed = 48
        @JvmField
        var guardModulus = 2
        @JvmField
        var guardPhase = 0
        @JvmField
        var guardStep = 1

        @JvmStatic
        fun constantOne() = 1

        @JvmStatic
        fun constantZero() = 0

        @JvmStatic
        fun constantNinetyFive() = 95
    }
}
