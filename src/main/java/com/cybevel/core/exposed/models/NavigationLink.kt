/*
 * Model whose media field travels under the JSON key "label", as its adapter reads and writes it.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class NavigationLink(
  @JsonName(name = "id") val id: Int?,
  @JsonName(name = "selected") val selected: Boolean?,
  @JsonName(name = "label") val media: Media?,
)
