/*
 * Holds one cart read from JSON: ids, delivery option, products, advantages, total and end date.
 * Every field is nullable, so any missing key becomes null.
 */
package com.cybevel.core.api.models

import com.cybevel.core.exposed.models.DeliveryOption
import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * With no defaults and every field nullable, the adapter can build an instance even from an empty
 * JSON object.
 */
@JsonClass(generateAdapter = true)
data class CartVP(
    @JsonName("commande_id") val orderId: Long?,
    @JsonName("delivery") val deliveryOption: DeliveryOption?,
    @JsonName("id") val id: Long?,
    @JsonName("name") val name: String?,
    @JsonName("info") val info: String?,
    @JsonName("total") val total: Double?,
    @JsonName("enddate") val endDate: String?,
    @JsonName("prods") val products: List<CartProduct>?,
    @JsonName("advantages") val advantages: List<CartAdvantage>?,
    @JsonName("merchant_name") val merchantName: String?
)
