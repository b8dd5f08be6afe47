/*
 * Order totals plus recap lines; all nullable, and the lines are decoded as MPDeliveryOrderSummary
 * objects.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class MPDeliverySummary(
  @JsonName("total_delivery") val totalDelivery: Float?,
  @JsonName("total_order") val totalOrder: Float?,
  @JsonName("recap_lines") val mpDeliveryOrders: List<MPDeliveryOrderSummary>?
)
