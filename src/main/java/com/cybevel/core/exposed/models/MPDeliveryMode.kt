/*
 * Describes one delivery mode from JSON: label, minimum price and shipping date, relay flag, info
 * message, display count and its delivery options.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass

import unnamed.JsonName

/**
 * Every property is nullable, so keys missing from the JSON become null rather than failing.
 */
@JsonClass(generateAdapter = true)
data class MPDeliveryMode(
        @JsonName("label") val label: String?,
        @JsonName("min_price") val minPrice: String?,
        @JsonName("delivery_options") val deliveryOptions: List<MPDeliveryOption>?,
        @JsonName("min_shipping_date") val minShippingDate: String?,
        @JsonName("is_relay") val isRelay: Boolean?,
        @JsonName("info_msg") val infoMix: String?,
        @JsonName("nb_display") val nbItemsToDisplay: Int?,
)
