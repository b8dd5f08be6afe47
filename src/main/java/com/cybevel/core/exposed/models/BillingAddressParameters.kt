package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * [BillingAddressParameters] represents what information is required for billing
 *
 * @property format Format of the billing address
 * @property phoneNumberRequired Phone number required for billing (true, false)
 */
@JsonClass(generateAdapter = true)
public data class BillingAddressParameters(
    @JsonName(name = "format") val format: String = "MIN",
    @JsonName(name = "phoneNumberRequired") val phoneNumberRequired: Boolean = false
)
