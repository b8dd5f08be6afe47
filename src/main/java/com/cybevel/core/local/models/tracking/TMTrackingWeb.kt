/*
 * Holds the optional tags object read from the tracking JSON.
 */
package com.cybevel.core.local.models.tracking

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class TMTrackingWeb(
  @Json(name = "tags") val tags: TMTag?
)
