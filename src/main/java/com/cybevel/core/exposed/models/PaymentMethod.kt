/*
 * Holds one payment method's type, card parameters and tokenization specification, all nullable,
 * with a Moshi-generated adapter; tokenizationSpecification defaults to null when omitted.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
public data class PaymentMethod(
  @JsonName(name = "type") public val type: String?,
  @JsonName(name = "parameters") public val parameters: CardParameters?,
  @JsonName(name = "tokenizationSpecification") public val tokenizationSpecification:
      PaymentMethodTokenizationSpecification? = null
)
