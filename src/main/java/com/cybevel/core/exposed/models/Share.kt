/*
 * Holds one shared item's optional media list, text, title, type and url, each mapped to a JSON
 * key of the same name.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Share(
    @JsonName(name = "medias")
    val medias: List<Media>?,
    @JsonName(name = "text")
    val text: String?,
    @JsonName(name = "title")
    val title: String?,
    @JsonName(name = "type")
    val type: String?,
    @JsonName(name = "url")
    val url: String?,
)
