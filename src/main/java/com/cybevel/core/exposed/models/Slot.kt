/*
 * Holds a slot's id list, template and analytics data, with every field nullable, for Moshi
 * mapping.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Slot(
  @JsonName(name = "id") val id: List<String>?,
  @JsonName(name = "template") val template: Template?,
  @JsonName(name = "analytics") val analytics: HomeTracking?
)
