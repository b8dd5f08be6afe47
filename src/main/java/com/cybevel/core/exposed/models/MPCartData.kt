/*
 * Groups the cart response: advantages, the cart, payment, result, early-bird entries and three
 * strings. Every field is nullable, and each maps to a snake_case JSON key such as
 * "earlybirds_ids".
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class MPCartData(
    @JsonName(name = "advantages")
    val advantages: List<MPCartAdvantage>?,
    @JsonName(name = "cart")
    val cart: MPCart?,
    @JsonName(name = "cart_url")
    val cartUrl: String?,
    @JsonName(name = "fingerprint_id")
    val fingerprintId: String?,
    @JsonName(name = "mecawaps")
    val mecaWaps: String?,
    @JsonName(name = "payment")
    val payment: MPPayment?,
    @JsonName(name = "result")
    val result: MPCartResult?,
    @JsonName(name = "earlybirds_ids")
    val earlyBirdsList: List<EarlyBirdsData>?
)
