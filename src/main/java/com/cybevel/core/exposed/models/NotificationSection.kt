/*
 * Groups a titled set of NotificationItem entries, annotated to take them from the JSON key
 * "mainsettings", together with optional buttons.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class NotificationSection(
  @JsonName(name = "icon")
  val icon: String?,
  @JsonName(name = "title")
  val title: String?,
  @JsonName(name = "desc")
  val desc: String?,
  @JsonName(name = "mainsettings")
  val items: List<NotificationItem>?,
  @JsonName(name = "buttons")
  val buttons: List<Button>?
)
