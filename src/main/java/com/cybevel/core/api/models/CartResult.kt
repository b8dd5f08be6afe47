/*
 * Holds a cart response: the cart, several URLs, a recap flag and lists of updates, options and
 * promotions, each of them nullable.
 */
package com.cybevel.core.api.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * The JSON names differ from the property names for promos and mecawaps, which are read into
 * promotions and mecaWapsSlot.
 */
@JsonClass(generateAdapter = true)
data class CartResult(
    @JsonName(name = "fingerprint_id") val fingerprintId: String?,
    @JsonName(name = "cart") val cart: Cart?,
    @JsonName(name = "cart_url") val cartUrl: String?,
    @JsonName(name = "display_recap") val displayRecap: Boolean?,
    @JsonName(name = "payment_url") val paymentUrl: String?,
    @JsonName(name = "updates") val updates: List<CartUpdateResult>?,
    @JsonName(name = "options") val options: List<CartOption>?,
    @JsonName(name = "promos") val promotions: List<Advantage>?,
    @JsonName(name = "confirm_url") val confirmUrl: String?,
    @JsonName(name = "mecawaps") val mecaWapsSlot: String?)
