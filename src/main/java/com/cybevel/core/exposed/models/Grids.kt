package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * Grids Entity.
 *
 * @property grids The Grids to use.
 */
@JsonClass(generateAdapter = true)
data class Grids(
    @JsonName(name = "grids") val grids: List<Grid>?
)
