/*
 * Immutable request model naming the merchant, the allowed payment methods and the transaction,
 * plus flags that ask for an email and a shipping address.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass

import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class PaymentDataRequestImpl(
    @JsonName(name = "apiVersion") val apiVersion: Int = 2,
    @JsonName(name = "apiVersionMinor") val apiVersionMinor: Int = 0,
    @JsonName(name = "merchantInfo") val merchantInfo: MerchantInfo,
    @JsonName(name = "allowedPaymentMethods") val allowedPaymentMethods: List<PaymentMethod>,
    @JsonName(name = "transactionInfo") val transactionInfo: TransactionInfo,
    @JsonName(name = "emailRequired") val emailRequired: Boolean = false,
    @JsonName(name = "shippingAddressRequired") val shippingAddressRequired: Boolean = false,
    @JsonName(name = "shippingAddressParameters") val shippingAddressParameters: ShippingAddressParameters? = null,
)
