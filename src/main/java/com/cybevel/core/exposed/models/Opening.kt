/*
 * Holds an optional day string and schedule string read from a JSON object.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Opening(
    @JsonName("day")
    val day: String?,
    @JsonName("schedule")
    val schedule: String?
)
