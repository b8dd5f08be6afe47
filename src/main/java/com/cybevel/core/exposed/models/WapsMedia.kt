/*
 * Holds one media entry with every field nullable, so any key may be missing from the JSON. Each
 * Json annotation gives the key name, for example TexteAff for label and campaignName for
 * wapsSlot.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi looks up the adapter for this type by the class name WapsMediaJsonAdapter with a Moshi
 * constructor, which the adapter in this package supplies.
 */
@JsonClass(generateAdapter = true)
data class WapsMedia(
  @param:Json(name = "blank")
  val isBlank: Boolean?,
  @param:Json(name = "clickRef")
  val clickReference: String?,
  @param:Json(name = "link")
  val link: String?,
  @param:Json(name = "mediaId")
  val id: Long?,
  @param:Json(name = "TexteAff")
  val label: String?,
  @param:Json(name = "slotId")
  val slotId: Long?,
  @param:Json(name = "slotNumber")
  val slotNumber: Int?,
  @param:Json(name = "template")
  val template: String?,
  @param:Json(name = "url")
  val url: String?,
  @Json(name = "campaignName") val wapsSlot: String?,
  @Json(name = "condition") val condition: String?,
  @Json(name = "bgColor") val backgroundColor: String?,
  @Json(name = "pictoColor") val pictoColor: String?
)
