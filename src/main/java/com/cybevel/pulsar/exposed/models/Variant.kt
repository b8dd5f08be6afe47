/*
 * Holds one variant read from JSON: required tracker, name and type strings, plus an args map of
 * arbitrary values that defaults to empty.
 */
package com.cybevel.pulsar.exposed.models

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

@JsonClass(generateAdapter = true)
data class Variant(
    @JsonName(name = "tracker") val tracker: String,
    @JsonName(name = "name") val name: String,
    @JsonName(name = "args") val arguments: Map<String, Any?> = emptyMap(),
    @JsonName(name = "type") val type: String
)
