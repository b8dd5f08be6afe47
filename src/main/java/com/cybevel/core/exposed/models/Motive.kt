/*
 * Pairs a nullable motive id with a nullable label, neither of which has a default.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Motive(
  @JsonName(name = "motiveid") val motiveid: Long?,
  @JsonName(name = "label") val label: String?
)
