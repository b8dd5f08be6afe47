package com.belnevio.sse.models.appobjects

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.models.IAppObjectData
import com.belnevio.sse.models.IApplicationObject

/**
 * Application object
 */
data class ApplicationObject(
    /**
     * "type" field in the JSON
     */
    @SerializedName("type")
    override var type: String,
    /**
     * "data" field in the JSON
     */
    @SerializedName("data")
    var data: IAppObjectData? = null
) : IApplicationObject
