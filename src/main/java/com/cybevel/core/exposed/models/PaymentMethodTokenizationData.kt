/*
 * Holds a tokenization type and an optional token; @JsonClass(generateAdapter = true) points Moshi
 * to PaymentMethodTokenizationDataJsonAdapter.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class PaymentMethodTokenizationData(
        @JsonName(name = "type") val type: String,
        @JsonName(name = "token") val token: String?
)
