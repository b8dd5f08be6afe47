/*
 * Carries an optional title, text and list of delivery modes, each under its own JSON key.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(
  generateAdapter = true
)
data class DeliveryHelp(
  @JsonName("delivery_modes")
  val modes: List<DeliveryMode>?,
  @JsonName("title")
  val title: String?,
  @JsonName("title_text")
  val text: String?
)
