/*
 * Models one package entry read by Gson: an optional name, a version code taken from the JSON key
 * version_code, and its digest strings.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

data class AndroidMessageDigest(
    val name: String? = null,

    @SerializedName("version_code")
    val versionCode: String? = null,

    val digests: List<String> = emptyList()
){
    /**
     * These fields are mutable and shared across all instances, while each function returns a
     * fixed value.
     */
    companion object {
        @JvmField
        var seedOne = 1
        @JvmField
        var stateFlag = 0
        @JvmField
        var counter = 13 + 1
        @JvmField
        var modulus = 1 + 1
        @JvmStatic
        fun constantTwo(): Int = 2
        @JvmStatic
        fun constantZero(): Int = 0
        @JvmStatic
        fun constantOne(): Int = 1
        @JvmStatic
        fun constantEighteen(): Int = 18
    }
}
