package com.cybevel.pulsar.exposed.models

import com.squareup.moshi.Json as JsonName
import com.squareup.moshi.JsonClass

/**
 * A named tag; each variant goes to the wrapper of its tracker.
 */
@JsonClass(generateAdapter = true)
data class Tag(
    @JsonName(name = "name") val name: String,
    @JsonName(name = "variants") val variants: List<Variant>?
)
