/*
 * Carries six nullable fields that Gson maps to snake_case JSON keys, and meets IDataModel by
 * returning itself from cast.
 */
package com.belnevio.sse.datacollection.snapshots.models

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.datacollection.IDataModel

/**
 * Every parameter has a default, so a key missing from the input stays null.
 */
data class RootModel(
    @SerializedName("root_status_code")
    val rootStatus: String? = null,
    @SerializedName("root_status_reason_code")
    val rootReasonCode: String? = null,
    @SerializedName("sdk_version")
    val sdkVersion: String? = null,
    @SerializedName("root_version")
    val rootVersion: String? = null,
    @SerializedName("sigfile_version")
    val sigFileVersion: String? = null,
    @SerializedName("root_list")
    val rootList: List<String>? = null
) : IDataModel {
    companion object {
        //=====================================GUARDS /=/=/=/=/=/=/=/=/
        @JvmField
        var guardZero: Int = 0
        @JvmField
        var guardOne: Int = 1
        @JvmField
        var guardTwo: Int = 1 + 1
        @JvmField
        var guardTwentyThree: Int = 23 - 0
        //=====================================CONSTANTS /=/=/=/=/=/=/=/=/=/=/
        @JvmStatic
        fun constantOne(): Int {
            return -0 + 1
        }

        @JvmStatic
        fun constantTwo(): Int {
            return -(-2)
        }

        @JvmStatic
        fun constantFiftyThree(): Int {
            // Computes 2 * 26 + 1 = 53 from the other two constants, so changing either one
            // changes this result.
            return constantTwo() * 26 + constantOne()
        }
    }

    /**
     * Returns this same instance, not a copy, typed as RootModel.
     */
    override fun cast(): RootModel {
        return this
    }
}
