/*
 * Holds one labelled line with its type, price and an optional status; only status may be null or
 * absent in JSON.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class DisplayItem(
    @JsonName(name = "label") val label: String,
    @JsonName(name = "type") val type: String,
    @JsonName(name = "price") val price: String,
    @JsonName(name = "status") val status: String?
)
