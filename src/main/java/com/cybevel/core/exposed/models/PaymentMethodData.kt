/*
 * Holds a payment method's type, description, card info and tokenization data, all non-null, read
 * and written by the Moshi-generated PaymentMethodDataJsonAdapter.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
public data class PaymentMethodData(
  @JsonName(name = "type") public val type: String,
  @JsonName(name = "description") public val description: String,
  @JsonName(name = "info") public val info: CardInfo,
  @JsonName(name = "tokenizationData") public val tokenizationData: PaymentMethodTokenizationData
)
