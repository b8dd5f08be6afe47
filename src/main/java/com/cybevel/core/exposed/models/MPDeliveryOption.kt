/*
 * Holds one delivery option from JSON: its id, name, price and street price, dates, display flags,
 * logos, action, description and an optional nested relay address. Every property is nullable, so
 * a missing key becomes null.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass

import unnamed.JsonName

/**
 * Prices are Doubles here, unlike the String min_price on MPDeliveryMode.
 */
@JsonClass(generateAdapter = true)
data class MPDeliveryOption(
        @JsonName("id") val id: String?,
        @JsonName("name") val name: String?,
        @JsonName("price") val price: Double?,
        @JsonName("street_price") val streetPrice: Double?,
        @JsonName("info") val info: String?,
        @JsonName("shipping_date") val shippingDate: String?,
        @JsonName("show_map") val showMap: Boolean?,
        @JsonName("logo_infinity") val logoInfinity: String?,
        @JsonName("logo") val logo: String?,
        @JsonName("is_express") val isExpress: Boolean?,
        @JsonName("show_price") val showPrice: Boolean?,
        @JsonName("relay") val relay: RelayAddress?,
        @JsonName("action") val action: String?,
        @JsonName("desc") val description: String?,
        @JsonName("min_shipping_date") val minShippingDate: String?,
        @JsonName("max_shipping_date") val maxShippingDate: String?
)
