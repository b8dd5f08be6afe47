/*
 * Holds the nullable mobile and desktop values nested under carouselParameter.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class CmsCarouselParameters(
    @JsonName(name = "nbItemMobile") val nbItemMobile: Int?,
    @JsonName(name = "nbItemDesktop") val nbItemDesktop: Int?
)
