package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * Grid Medias entity.
 *
 * @property media The grid media entity.
 * @property template The grid media template.
 */
@JsonClass(generateAdapter = true)
data class GridMedia(
    @JsonName(name = "homemedia")               val media: Media?,
    @JsonName(name = "hometemplate")            val template: Template?
)
