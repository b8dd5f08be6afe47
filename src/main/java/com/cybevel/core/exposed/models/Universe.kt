/*
 * Every property is nullable and has no default, so any key missing from the JSON simply becomes
 * null; the key default maps to isDefault.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Universe(
    @JsonName(name = "id") val id: Int?,
    @JsonName(name = "content") val content: List<Content>?,
    @JsonName(name = "default") val isDefault: Boolean?,
    @JsonName(name = "label") val label: Media?,
    @JsonName(name = "maxindexwaps") val maxIndexWaps: Int?
)
