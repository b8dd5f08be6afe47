package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * Guid Entity.
 *
 * @property guid The list of Guid.
 */
@JsonClass(generateAdapter = true)
data class Guid(
    @JsonName(name = "guid")                    val guid: List<String>?
)
