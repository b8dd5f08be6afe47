package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * The token that the address look-up service asks for, given by the settings service.
 */
@JsonClass(generateAdapter = true)
data class GeoToken(
    @JsonName(name = "token") val token: String?
)
