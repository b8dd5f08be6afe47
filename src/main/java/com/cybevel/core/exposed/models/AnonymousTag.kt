/*
 * Holds a tracker string, a name and a type, plus an args map whose values may be any JSON-shaped
 * data or null.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class AnonymousTag(
    @JsonName(name = "tracker") val tracker: String?,
    @JsonName(name = "name") val name: String?,
    @JsonName(name = "type") val type: String?,
    @JsonName(name = "args") val args: Map<String, Any?>?
)
