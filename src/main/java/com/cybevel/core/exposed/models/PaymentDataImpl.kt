/*
 * Immutable model of a payment result holding two API version numbers, payment method data, and an
 * optional email and shipping address.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass

import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class PaymentDataImpl(
    @JsonName(name = "apiVersion") val apiVersion: Int,
    @JsonName(name = "apiVersionMinor") val apiVersionMinor: Int,
    @JsonName(name = "paymentMethodData") val paymentMethodData: PaymentMethodData,
    @JsonName(name = "email") val email: String?,
    @JsonName(name = "shippingAddress") val shippingAddress: GooglePayAddress?,
)
