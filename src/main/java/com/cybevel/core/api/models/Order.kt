/*
 * Describes an order as it arrives from the API. Each property is nullable and has a JsonName that
 * gives its key, and @JsonClass(generateAdapter = true) asks Moshi to generate the adapter that
 * reads and writes the class.
 */
package com.cybevel.core.api.models

import com.cybevel.core.exposed.models.Button
import com.cybevel.core.exposed.models.DeliveryAddress
import com.cybevel.core.exposed.models.Media
import com.cybevel.core.exposed.models.Motive
import com.cybevel.core.exposed.models.OrderFlow
import com.cybevel.core.exposed.models.PaybackFlow
import com.cybevel.core.exposed.models.Sale
import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * Several JsonName keys differ from their property names, for example statusLabel for status,
 * orderid for id and promos for promotions. Renaming a property leaves those key strings
 * unchanged.
 */
@JsonClass(generateAdapter = true)
data class Order(
    @JsonName(name = "action")
    val action: String?,
    @JsonName(name = "statusLabel")
    val status: String?,
    @JsonName(name = "address")
    val address: DeliveryAddress?,
    @JsonName(name = "buttons")
    val buttons: List<Button>?,
    @JsonName(name = "date")
    val date: String?,
    @JsonName(name = "merchantname")
    val merchantName: String?,
    @JsonName(name = "medias")
    val medias: List<Media>?,
    @JsonName(name = "orderflows")
    val flows: List<OrderFlow>?,
    @JsonName(name = "orderid")
    val id: Long?,
    @JsonName(name = "products")
    val products: List<CartProduct>?,
    @JsonName(name = "sale")
    val sale: Sale?,
    @JsonName(name = "total")
    val total: Double?,
    @JsonName(name = "totaldelivery")
    val totalDelivery: Double?,
    @JsonName(name = "totaldiscount")
    val totalDiscount: Double?,
    @JsonName(name = "motives")
    val motives: List<Motive>?,
    @JsonName(name = "promos")
    val promotions: List<Advantage>?,
    @JsonName(name = "paybackflow")
    val paybackFlow: PaybackFlow?
)
