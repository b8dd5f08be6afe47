/*
 * Confirmation payload holding an action string, a delivery alert and a summary, with the summary
 * taken from the JSON key "recap".
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass

import unnamed.JsonName

@JsonClass(
    generateAdapter = true,
)
data class MPDeliveryConfirm(
  @JsonName(name = "action")
  val action: String?,
  @JsonName(name = "alert")
  val alert: MPDeliveryAlert?,
  @JsonName(name = "recap")
  val summary: MPDeliverySummary?,
)
