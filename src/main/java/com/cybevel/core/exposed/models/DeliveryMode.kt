/*
 * Holds one delivery mode as read from JSON, with every property nullable so any key may be
 * missing. Each property's annotation gives its JSON key, which differs from the property name for
 * most of them.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class DeliveryMode(
        @JsonName(name = "label") val label: String?,
        @JsonName(name = "min_price") val minPrice: String?,
        @JsonName(name = "delivery_options") val deliveryOptions: List<DeliveryOption>?,
        @JsonName(name = "min_shipping_date") val minShippingDate: String?,
        @JsonName(name = "is_relay") val isRelay: Boolean?,
        @JsonName(name = "info_msg") val infoMix: String?,
        @JsonName(name = "nb_display") val nbItemsToDisplay: Int?,
        @JsonName(name = "num_verif_msg") val numVerifMessage: String?,
)
