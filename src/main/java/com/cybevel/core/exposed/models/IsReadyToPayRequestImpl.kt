package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * Google Pay IsReadyToPayRequest Schema
 *
 * @param apiVersion The major version of the Google Pay API against which the developer
 * integrated their implementation.
 * @param apiVersionMinor The minor version of the Google Pay API against which the developer
 * integrated their implementation.
 * @param allowedPaymentMethods A list of supported payment methods.
 * @param existingPaymentMethodRequired Determines if returning a positive response requires the user to have at least one
 * card from an allowed card network stored in their Google Account for use within
 * Google Pay.
 */
@JsonClass(generateAdapter = true)
data class IsReadyToPayRequestImpl(
        @JsonName(name = "apiVersion")
    val apiVersion: Int = 2,

        @JsonName(name = "apiVersionMinor")
    val apiVersionMinor: Int = 0,

        @JsonName(name = "allowedPaymentMethods")
    val allowedPaymentMethods: List<PaymentMethod>,

        @JsonName(name = "existingPaymentMethodRequired")
    val existingPaymentMethodRequired: Boolean = false
)
