/*
 * Holds one address record as thirteen nullable fields, each bound to a JSON key by its
 * annotation; the generated Moshi adapter reads and writes them under those same keys, so any
 * absent key simply stays null.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(
  generateAdapter = true
)
data class DeliveryAddress(
  @JsonName("id")
  val id: Long?,
  @JsonName("label")
  val label: String?,
  @JsonName("country")
  val country: Int?,
  @JsonName("civility")
  val civility: Int?,
  @JsonName("last_name")
  val lastName: String?,
  @JsonName("first_name")
  val firstName: String?,
  @JsonName("address_lines")
  val addressLines: List<String>?,
  @JsonName("zip")
  val zip: String?,
  @JsonName("city")
  val city: String?,
  @JsonName("phone")
  val phone: String?,
  @JsonName("infos")
  val infos: Map<String, String>?,
  @JsonName("lat")
  val latitude: Float?,
  @JsonName("lon")
  val longitude: Float?
)
