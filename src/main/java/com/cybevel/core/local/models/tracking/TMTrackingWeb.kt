package com.cybevel.core.local.models.tracking

import com.squareup.moshi.JsonClass
import unnamed.vn0

/**
 * The JSON key is "tags" in both directions, matching TMTrackingWebJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class TMTrackingWeb(
  @vn0(name = "tags") val tags: TMTag?
)
