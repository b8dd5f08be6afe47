/*
 * Describes one sort option. Default and hidden are held as strings, and a nullable selection flag
 * is read from "isselected".
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Sort(
  @JsonName(name = "id") val id: String?,
  @JsonName(name = "name") val name: String?,
  @JsonName(name = "default") val default: String?,
  @JsonName(name = "hidden") val hidden: String?,
  @JsonName(name = "isselected") val isSelected: Boolean?
)
