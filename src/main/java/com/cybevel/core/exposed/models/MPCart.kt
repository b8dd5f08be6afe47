/*
 * Holds a cart payload read from JSON: totals, shipping, savings and discount amounts as doubles,
 * the shops and promotions lists, and optional display objects. Every property is nullable, so a
 * key that is absent or null in the payload can still be represented.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * Two properties take names different from their JSON keys: is_expirable becomes showTimer and
 * serviceproductpopin becomes popin.
 */
@JsonClass(generateAdapter = true)
data class MPCart(
    @JsonName(name = "button")
    val button: Button?,
    @JsonName(name = "economy")
    val economy: Double?,
    @JsonName(name = "infinity")
    val infinity: MPInfinity?,
    @JsonName(name = "is_economy")
    val isEconomy: Boolean?,
    @JsonName(name = "is_expirable")
    val showTimer: Boolean?,
    @JsonName(name = "is_landscape")
    val isLandscape: Boolean?,
    @JsonName(name = "oney")
    val oney: Oney?,
    @JsonName(name = "promos")
    val promos: List<MPCartAdvantage>?,
    @JsonName(name = "serviceproductpopin")
    val popin: Popin?,
    @JsonName(name = "shipping")
    val shipping: Double?,
    @JsonName(name = "shops")
    val shops: List<MPShop>?,
    @JsonName(name = "total")
    val total: Double?,
    @JsonName(name = "total_discount")
    val totalDiscount: Double?,
    @JsonName(name = "total_no_shipping")
    val totalNoShipping: Double?
)
