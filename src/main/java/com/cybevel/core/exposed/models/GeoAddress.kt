package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * One address proposed by the look-up service for the typed text.
 */
@JsonClass(generateAdapter = true)
data class GeoAddress(
    @JsonName(name = "street") val street: String?,
    @JsonName(name = "city") val city: String?,
    @JsonName(name = "postalCode") val postalCode: String?
)
