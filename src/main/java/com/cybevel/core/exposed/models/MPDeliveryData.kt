/*
 * Declares the delivery-step payload as an immutable data class whose properties are all nullable,
 * so a key missing from the JSON leaves its property null.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass

import unnamed.JsonName

/**
 * With generateAdapter set, Moshi looks up a class named MPDeliveryDataJsonAdapter that takes a
 * Moshi. That adapter's keys match the JsonName values here, including "title_text" for info.
 */
@JsonClass(generateAdapter = true)
public data class MPDeliveryData(
    @JsonName(name = "address_id") public val addressId: Long?,
    @JsonName(name = "addresses") public val addresses: List<DeliveryAddress>?,
    @JsonName(name = "help_button") public val helpButton: Button?,
    @JsonName(name = "info_retour") public val infoRetour: String?,
    @JsonName(name = "title_text") public val info: String?,
    @JsonName(name = "without_delivery") public val withoutDelivery: Boolean?,
    @JsonName(name = "must_checkaddress") public val checkAddress: Boolean?,
    @JsonName(name = "delivery_notification") public val notification: DeliveryNotification?,
    @JsonName(name = "deliveries") public val deliveries: List<MPDelivery>?,
    @JsonName(name = "alert") public val alert: MPDeliveryAlert?,
    @JsonName(name = "valid_button") public val validButton: Button?,
    @JsonName(name = "label_mix_panier") public val deliveryMixLabel: String?
)
