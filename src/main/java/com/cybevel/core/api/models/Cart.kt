/*
 * Describes a cart: its order id, totals, economy and shipping amounts, CartVP lines,
 * CartAdvantage entries, and Popin and Oney objects.
 */
package com.cybevel.core.api.models

import com.cybevel.core.exposed.models.Oney
import com.cybevel.core.exposed.models.Popin
import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * generateAdapter = true asks Moshi's code generation for this class's adapter; every property is
 * nullable, so a missing or null key gives null.
 */
@JsonClass(generateAdapter = true)
data class Cart(
  @JsonName(name = "order_id") val orderId: String?,
  @JsonName(name = "serviceproductpopin") val popin: Popin?,
  @JsonName(name = "economy") val economy: Double?,
  @JsonName(name = "is_economy") val isEconomy: Boolean?,
  @JsonName(name = "is_landscape") val isLandscape: Boolean?,
  @JsonName(name = "shipping") val shipping: Double?,
  @JsonName(name = "total") val total: Double?,
  @JsonName(name = "total_no_shipping") val totalNoShipping: Double?,
  @JsonName(name = "total_discount") val totalDiscount: Double?,
  @JsonName(name = "vps") val vps: List<CartVP>?,
  @JsonName(name = "advantages") val advantages: List<CartAdvantage>?,
  @JsonName(name = "oney") val oney: Oney?
)
