/*
 * A titled content block with an action, read by a Moshi-generated adapter; any field may be null.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Section(
    @JsonName(name = "title") val title: String?,
    @JsonName(name = "htmlcontent") val content: String?,
    @JsonName(name = "action") val action: String?,
)
