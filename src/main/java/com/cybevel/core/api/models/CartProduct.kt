/*
 * Describes one product line of a cart as an immutable value read from JSON, with prices,
 * quantities, media lists, attached services, advantages, warranty and analytics data. Every
 * parameter is nullable and none has a default, so a field left out of the payload can only be
 * null and callers must handle null for each one.
 */
package com.cybevel.core.api.models

import com.cybevel.core.exposed.models.Media
import com.cybevel.core.exposed.models.PaybackFlow
import com.cybevel.core.exposed.models.Service
import com.cybevel.core.exposed.models.Warranty
import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * Moshi generates a JsonAdapter for this class at compile time; the key strings in the JsonName
 * annotations do not always match the property names, such as "sized" for sizes, "orderflow" for
 * paybackFlow and "totalamountsp" for totalAmountServices.
 */
@JsonClass(generateAdapter = true)
data class CartProduct(
    @JsonName(name = "id")
    val id: Long?,
    @JsonName(name = "name")
    val name: String?,
    @JsonName(name = "label_confirm")
    val labelConfirm: String?,
    @JsonName(name = "price")
    val price: Double?,
    @JsonName(name = "totalamountsp")
    val totalAmountServices: Double?,
    @JsonName(name = "shop_price")
    val shopPrice: Double?,
    @JsonName(name = "show_shop_price")
    val showShopPrice: Boolean?,
    @JsonName(name = "price_without_discount")
    val withoutDiscountPrice: Double?,
    @JsonName(name = "unit_price")
    val unitPrice: Double?,
    @JsonName(name = "type")
    val type: Int?,
    @JsonName(name = "quantity")
    val quantity: Int?,
    @JsonName(name = "remaining")
    val remaining: Int?,
    @JsonName(name = "sized")
    val sizes: CartProductSize?,
    @JsonName(name = "medias")
    val medias: List<Media>?,
    @JsonName(name = "medias_high")
    val mediasHigh: List<Media>?,
    @JsonName(name = "info")
    val info: String?,
    @JsonName(name = "show_quantity")
    val showQuantity: Boolean?,
    @JsonName(name = "zoomable")
    val zoomable: Boolean?,

    @JsonName(name = "orderflow")
    val paybackFlow: PaybackFlow?,

    @JsonName(name = "advantages")
    val advantages: List<CartAdvantage>?,
    @JsonName(name = "serviceproducts")
    val serviceProducts: List<Service>?,

    @JsonName(name = "analytics")
    val analytics: Map<String, String>?,

    @JsonName(name = "warranty")
    val warranty: Warranty?,
    @JsonName(name = "max_delivery_date")
    val maxDeliveryDate: String?
)
