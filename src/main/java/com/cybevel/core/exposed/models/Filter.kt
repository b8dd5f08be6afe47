/*
 * Holds one filter; the JSON keys default and filterid map to isDefault and id.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Filter(
    @JsonName(name = "default")
    val isDefault: Boolean?,
    @JsonName(name = "filterid")
    val id: Long?,
    @JsonName(name = "name")
    val name: String?
)
