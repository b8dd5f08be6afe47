/*
 * Holds a transaction's currency, country, price status and total price as required strings.
 * Display items and a price label are optional. checkoutOption falls back to DEFAULT when the JSON
 * omits it.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class TransactionInfo(
    @JsonName(name = "currencyCode") val currencyCode: String,
    @JsonName(name = "countryCode") val countryCode: String,
    @JsonName(name = "totalPriceStatus") val totalPriceStatus: String,
    @JsonName(name = "totalPrice") val totalPrice: String,
    @JsonName(name = "displayItems") val displayItems: List<DisplayItem>? = null,
    @JsonName(name = "totalPriceLabel") val totalPriceLabel: String? = null,
    @JsonName(name = "checkoutOption") val checkoutOption: String = "DEFAULT"
)
