/*
 * Describes a delivery step: the chosen address id, the available addresses, delivery modes,
 * brands, buttons and display texts. Moshi codegen builds its JSON adapter.
 */
package com.cybevel.core.api.models

import com.cybevel.core.exposed.models.Button
import com.cybevel.core.exposed.models.DeliveryAddress
import com.cybevel.core.exposed.models.DeliveryBrand
import com.cybevel.core.exposed.models.DeliveryMode
import com.cybevel.core.exposed.models.DeliveryNotification
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so a JSON null is accepted for any key. Several Kotlin names differ
 * from their keys, for example "title_text" is info, "delivery_modes" is modes and
 * "must_checkaddress" is checkAddress.
 */
@JsonClass(generateAdapter = true)
data class Delivery(
    @Json(name = "address_id") val addressId: Long?,
    @Json(name = "addresses") val addresses: List<DeliveryAddress>?,
    @Json(name = "delivery_modes") val modes: List<DeliveryMode>?,
    @Json(name = "help_button") val helpButton: Button?,
    @Json(name = "info_retour") val infoRetour: String?,
    @Json(name = "title_text") val info: String?,
    @Json(name = "without_delivery") val withoutDelivery: Boolean?,
    @Json(name = "must_checkaddress") val checkAddress: Boolean?,
    @Json(name = "delivery_notification") val notification: DeliveryNotification?,
    @Json(name = "brands") val brands: List<DeliveryBrand>?,
    @Json(name = "label") val label: String?,

    @Json(name = "merchant_name") val name: String?,
    @Json(name = "valid_button") val validButton: Button?
)
