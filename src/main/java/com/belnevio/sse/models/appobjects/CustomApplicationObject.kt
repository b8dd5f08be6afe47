/*
 * Holds an application object for JSON through Gson, pairing the "type" key with optional custom
 * log data under "data".
 */
package com.belnevio.sse.models.appobjects

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.IApplicationObject
import com.belnevio.sse.models.appobjectdata.CustomLogAppObjData

/**
 * The data field defaults to null, so a caller can build the object from a type alone.
 */
data class CustomApplicationObject(
        @SerializedName("type")
        override var type: String,
        @SerializedName("data")
        var data: CustomLogAppObjData? = null
) : IApplicationObject
