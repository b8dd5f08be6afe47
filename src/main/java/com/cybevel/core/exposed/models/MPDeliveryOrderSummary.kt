/*
 * One recap line of a delivery order; every field is nullable, so missing keys are allowed.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class MPDeliveryOrderSummary(
  @JsonName("brand") val brandName: String?,
  @JsonName("delivery_date") val deliveryDate: String?,
  @JsonName("merchant_name") val merchantName: String?,
  @JsonName("price") val price: Float?
)
