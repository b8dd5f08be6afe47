/*
 * Holds a named log event with its occurrence time and string variables, for Gson serialization.
 */
package com.belnevio.sse.models.appobjectdata

import com.google.gson.annotations.SerializedName

/**
 * The name defaults to CustomEvent, and occurredAt is written under the JSON key occurred_at.
 */
data class CustomLogAppObjData(
    val name: String = "CustomEvent",
    @SerializedName("occurred_at")
    val occurredAt: String,
    val vars: Map<String, String>
)
