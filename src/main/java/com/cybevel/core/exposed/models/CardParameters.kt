/*
 * Describes card payment options as a JSON-mapped value. Both lists may be null, the two flags
 * fall back to false when omitted, and the billing settings fall back to null.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class CardParameters(
    @JsonName(name = "allowedAuthMethods")
    val allowedAuthMethods: List<String>?,
    @JsonName(name = "allowedCardNetworks")
    val allowedCardNetworks: List<String>?,
    @JsonName(name = "allowPrepaidCards")
    val allowPrepaidCards: Boolean = false,
    @JsonName(name = "billingAddressRequired")
    val billingAddressRequired: Boolean = false,
    @JsonName(name = "billingAddressParameters")
    val billingAddressParameters: BillingAddressParameters? = null
)
