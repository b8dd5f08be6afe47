/*
 * Pairs a brand label with its delivery products, both nullable, under the keys label and
 * products.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(
  generateAdapter = true
)
data class DeliveryBrand(
  @JsonName("label")
  val brandName: String?,
  @JsonName("products")
  val deliveryProducts: List<DeliveryProduct>?
)
