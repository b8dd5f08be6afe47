/*
 * Models a Gson-deserialized response that holds a version string and a list of typed entries.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement

data class Response(
    @SerializedName("version") var version: String,
    @SerializedName("objs") var objs: List<Obj>
) {
    /**
     * Keeps data as a raw JsonElement, so each entry's payload may have any JSON shape.
     */
    data class Obj(
        @SerializedName("type") var type: String,
        @SerializedName("data") var data: JsonElement
    )
}
