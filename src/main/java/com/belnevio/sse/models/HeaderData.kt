/*
 * Gson model that pairs a header's "antiReplay" and "crypto" JSON objects; @SerializedName maps
 * those keys onto the longer property names.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

data class HeaderData(
    @SerializedName("antiReplay")
    val headerDataAntiReplay: HeaderDataAntiReplay,
    @SerializedName("crypto")
    val headerDataCrypto: HeaderDataCrypto
) {

    companion object{
        @JvmField
        var counter = returnOne()
        @JvmField
        var modulus = returnTwo()
        @JvmField
        var stateValue = 80
        @JvmField
        var guardState = returnZero()

        @JvmStatic
        fun returnOne() = 1
        @JvmStatic
        fun returnTwo() = 2
        @JvmStatic
        fun returnZero() = 0
        @JvmStatic
        fun returnFiftySix() = 56
    }
}
