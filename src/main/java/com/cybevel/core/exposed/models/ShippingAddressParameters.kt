/*
 * Holds allowed country codes for a shipping address and whether a phone number is required, which
 * defaults to false.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class ShippingAddressParameters(
    @JsonName(name = "allowedCountryCodes")
    val allowedCountryCodes: List<String>?,
    @JsonName(name = "phoneNumberRequired")
    val phoneNumberRequired: Boolean = false,
)
