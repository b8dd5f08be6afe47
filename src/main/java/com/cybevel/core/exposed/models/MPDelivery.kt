/*
 * One delivery's merchant, products, brands, delivery modes and lead time to ship, all nullable.
 * Some Kotlin names differ from their annotated keys, such as modes for "delivery_modes".
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass

import unnamed.JsonName

@JsonClass(
    generateAdapter = true,
)
data class MPDelivery(
  @JsonName(name = "delivery_id")
  val deliveryId: Long?,
  @JsonName(name = "merchant_name")
  val merchantName: String?,
  @JsonName(name = "products")
  val products: List<String>?,
  @JsonName(name = "label")
  val label: String?,
  @JsonName(name = "brands")
  val brands: List<DeliveryBrand>?,
  @JsonName(name = "delivery_modes")
  val modes: List<MPDeliveryMode>?,
  @JsonName(name = "lead_time_to_ship")
  val leadTimeToShip: Int?,
)
