/*
 * Alert data for a delivery: a flag for whether to show it, a label, brands and a button. The JSON
 * key "desc" fills buttonDesc.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass

import unnamed.JsonName

@JsonClass(
    generateAdapter = true,
)
data class MPDeliveryAlert(
  @JsonName(name = "display_alert")
  val displayAlert: Boolean?,
  @JsonName(name = "label")
  val label: String?,
  @JsonName(name = "brands")
  val brands: List<DeliveryBrand>?,
  @JsonName(name = "button")
  val button: Button?,
  @JsonName(name = "desc")
  val buttonDesc: String?,
)
