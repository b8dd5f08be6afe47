/*
 * Holds a layout with two text fields and two counts, all nullable; Moshi serializes it through
 * CmsLayoutJsonAdapter because of the JsonClass annotation.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class CmsLayout(@JsonName(name = "vertical") val vertical: String?,
                     @JsonName(name = "horizontal") val horizontal: String?,
                     @JsonName(name = "nbCol") val nbCol: Int?,
                     @JsonName(name = "nbItemForSeeMore") val nbItemForSeeMore: Int?
)
