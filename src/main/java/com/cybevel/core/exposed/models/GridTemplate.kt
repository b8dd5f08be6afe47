package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * Grid Template entity.
 *
 * @property type The grid template type to use.
 * @property url The grid template url.
 * @property action The grid template action.
 * @property label The grid template label.
 */
@JsonClass(generateAdapter = true)
data class GridTemplate(
    @JsonName(name = "type")                    val type: Int?,
    @JsonName(name = "url")                     val url: String?,
    @JsonName(name = "action")                  val action: String?,
    @JsonName(name = "label")                   val label: String?
)
