package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * The addresses that the look-up service proposes; null when none came back.
 */
@JsonClass(generateAdapter = true)
data class GeoAddresses(
    @JsonName(name = "addresses") val addresses: List<GeoAddress>?
)
