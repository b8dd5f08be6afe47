/*
 * Holds an id, a Media list and an integer list, each null when absent from JSON.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class PlaceHolder(
    @JsonName(name = "id")
    val id: String?,
    @JsonName(name = "medias")
    val medias: List<Media>?,
    @JsonName(name = "filters")
    val filters: List<Int>?
)
