/*
 * Data holder whose fields are all nullable, so any key may be absent; its adapter maps JSON
 * "subsettings" to subitems and "defaultoptin" to defaultOptin.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class NotificationItem(
  @JsonName(name = "typeoptin")
  val typeoptin: String?,
  @JsonName(name = "label")
  val label: String?,
  @JsonName(name = "desc")
  val desc: String?,
  @JsonName(name = "optin")
  val optin: Boolean?,
  @JsonName(name = "hideswitch")
  val hideswitch: Boolean?,
  @JsonName(name = "subsettings")
  val subitems: MutableList<NotificationSubItem>?,
  @JsonName(name = "buttons")
  val buttons: List<Button>?,
  @JsonName(name = "isAPush")
  val isAPush: Boolean?,
  @JsonName(name = "defaultoptin")
  val defaultOptin: Boolean?
)
