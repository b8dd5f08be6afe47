/*
 * Groups a block's desktop and mobile layouts with optional carousel settings; any of the three
 * may be null.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class CmsBlockParameters(
    @JsonName(name = "desktopLayout") val desktopLayout: CmsLayout?,
    @JsonName(name = "mobileLayout") val mobileLayout: CmsLayout?,
    @JsonName(name = "carouselParameter") val carouselParameter: CmsCarouselParameters?
)
