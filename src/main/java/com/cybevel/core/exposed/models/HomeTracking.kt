package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * Tracking homePage
 */
@JsonClass(generateAdapter = true)
data class HomeTracking(
        @JsonName(name = "onview")
        val onView: List<AnonymousTag>?,
        @JsonName(name = "onclick")
        val onClick: List<AnonymousTag>?
)
