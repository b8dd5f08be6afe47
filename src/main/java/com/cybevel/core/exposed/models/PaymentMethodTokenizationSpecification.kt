/*
 * Pairs an optional tokenization type with optional PaymentParameters, serialized by
 * PaymentMethodTokenizationSpecificationJsonAdapter under type and parameters.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class PaymentMethodTokenizationSpecification(
        @JsonName(name = "type")
        val type: String?,
        @JsonName(name = "parameters")
        val parameters: PaymentParameters?
)
