/*
 * Describes one content entry with an optional fixed flag, id list, placeholder id, position and
 * Template.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Content(
  @JsonName(name = "fixed") val isFixed: Boolean?,
  @JsonName(name = "id") val id: List<String>?,
  @JsonName(name = "placeholderid") val placeHolderId: String?,
  @JsonName(name = "position") val position: Int?,
  @JsonName(name = "template") val template: Template?
)
