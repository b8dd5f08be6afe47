/*
 * Gson-mapped application object pairing a type string with an optional GdisAppObjData payload.
 */
package com.belnevio.sse.models.appobjects

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.IApplicationObject
import com.belnevio.sse.models.appobjectdata.GdisAppObjData

/**
 * type overrides the IApplicationObject property; data stays null when no payload is given.
 */
data class GdisApplicationObject(
    @SerializedName("type")
    override var type: String,
    @SerializedName("data")
    var data: GdisAppObjData? = null
) : IApplicationObject {
}
