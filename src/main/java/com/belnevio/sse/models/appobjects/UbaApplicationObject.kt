/*
 * Gson-mapped application object: a "type" string plus an optional UbaData payload read from
 * "data".
 */
package com.belnevio.sse.models.appobjects

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.IApplicationObject
import com.belnevio.sse.models.UbaData

/**
 * data can be null, so callers must handle a missing payload.
 */
data class UbaApplicationObject(
    @SerializedName("type")
    override var type: String,
    @SerializedName("data")
    var data: UbaData? = null
) :
    IApplicationObject
