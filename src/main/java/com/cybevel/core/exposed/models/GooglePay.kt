package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass

import unnamed.JsonName

/**
 * The payment sheet's settings as the server sends them.
 */
@JsonClass(generateAdapter = true)
data class GooglePay(
    @JsonName(name = "allowedPaymentMethods") val allowedPaymentMethods: List<PaymentMethod>?,
    @JsonName(name = "shippingAddressParameters") val shippingAddressParameters: ShippingAddressParameters?,
    @JsonName(name = "tokenizationSpecification") val tokenizationSpecification: PaymentMethodTokenizationSpecification?,
)
