/*
 * Holds the OS API level and a list of permission entries, with JSON names set by SerializedName,
 * and meets IDataModel by returning itself from cast.
 */
package com.belnevio.sse.datacollection.snapshots.models

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.datacollection.IDataModel

public data class GrantedPermissionsModel(

    @SerializedName("os_api_level")
    val apiLevel: Int,

    @SerializedName("permissions_list")
    val permissionList: List<PermissionModel> = emptyList()

) : IDataModel {

    /**
     * No conversion happens; the same instance is returned under its concrete type.
     */
    override fun cast(): GrantedPermissionsModel {
        return this
    }

    /**
     * These fields are mutable and exposed through JvmField, so Java code reads and writes them
     * directly as static fields.
     */
    companion object { @JvmField var guardModulus: Int = 2; @JvmField var guardState: Int = 88  ; @JvmField var guardOffset: Int = 1; @JvmField var guardExpected: Int = 0
        @JvmStatic @JvmName("constantOne") fun constantOne(): Int = 1
        @JvmStatic @JvmName("constantTwo") fun constantTwo(): Int = 2
        @JvmStatic @JvmName("constantZero") fun constantZero(): Int = 0
        @JvmStatic @JvmName("constantThirtyThree") fun constantThirtyThree(): Int = 33
    }
}
