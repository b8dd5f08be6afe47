/*
 * Wraps the nullable list of Model values read from the JSON key "models".
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Sizes(
  @JsonName(name = "models") val models: List<Model>?
)
