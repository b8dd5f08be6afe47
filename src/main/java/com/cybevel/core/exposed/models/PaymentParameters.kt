/*
 * Carries optional gateway and gatewayMerchantId strings, read and written by
 * PaymentParametersJsonAdapter.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class PaymentParameters(
        @JsonName(name = "gateway")
        val gateway: String?,
        @JsonName(name = "gatewayMerchantId")
        val gatewayMerchantId: String?
)
