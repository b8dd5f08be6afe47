/*
 * Holds one cart or order as a flat record of identifiers, money amounts, a coupon, a step number
 * and a list of ECAContent items. Every field is nullable, so any of them may be absent from the
 * data.
 */
package com.cybevel.core.local.models.tracking

import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * ECACartJsonAdapter maps each property to the JSON key written beside it, with all ten keys
 * handled in declaration order.
 */
@JsonClass(generateAdapter = true)
data class ECACart(
    @JsonName(name = "orderId")
    val orderId: String?,

    @JsonName(name = "affiliation")
    val affiliation: String?,

    @JsonName(name = "currency")
    val currency: String?,

    @JsonName(name = "total")
    val total: Double?,

    @JsonName(name = "tax")
    val tax: Double?,

    @JsonName(name = "shipping")
    val shipping: Double?,

    @JsonName(name = "coupon")
    val coupon: String?,

    @JsonName(name = "firstTimePurchase")
    val firstTimePurchase: String?,

    @JsonName(name = "step")
    val step: Int?,

    @JsonName(name = "items")
    val items: List<ECAContent>?
)
