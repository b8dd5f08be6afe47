/*
 * Pairs a relay's info text with its optional list of Opening entries.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Relay(
    @Json(name = "info")
    val info: String?,
    @Json(name = "opening")
    val opening: List<Opening>?
)
