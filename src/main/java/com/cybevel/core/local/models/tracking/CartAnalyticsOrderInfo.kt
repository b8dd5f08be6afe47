/*
 * Holds one order's tracking data as a JSON-mapped record. Every field is nullable, so a payload
 * with any key missing still builds an instance, and each property maps to the wire name written
 * beside it.
 */
package com.cybevel.core.local.models.tracking

import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * Wire names differ from property names in places, such as deliveryMode for deliveryMethod and
 * listeProduit for listProducts.
 */
@JsonClass(generateAdapter = true)
internal data class CartAnalyticsOrderInfo(
    @JsonName(name = "id") val id: String?,
    @JsonName(name = "orderid") val orderId: Int?,
    @JsonName(name = "total") val total: Double?,
    @JsonName(name = "tva") val tva: Double?,
    @JsonName(name = "delivery") val delivery: Double?,
    @JsonName(name = "clientorigin") val clientOrigin: String?,
    @JsonName(name = "city") val city: String?,
    @JsonName(name = "country") val country: String?,
    @JsonName(name = "vpId") val vpId: Int?,
    @JsonName(name = "vpLibelle") val vpLibelle: String?,
    @JsonName(name = "tagName") val tagName: String?,
    @JsonName(name = "isfirstorder") val isFirstOrder: Boolean?,
    @JsonName(name = "vpTypeId") val vpTypeId: Int?,
    @JsonName(name = "paymentMean") val paymentMean: String?,
    @JsonName(name = "deliveryMode") val deliveryMethod: String?,
    @JsonName(name = "listeProduit") val listProducts: List<CartAnalyticsListProducts>?
)
