/*
 * Holds one cart_request entry: offer and product identifiers, a quantity and a remove flag, each
 * nullable so that absent keys stay null.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
public data class MPInfinityRequest(
  @JsonName(name = "offer_id")
  public val offerId: String?,
  @JsonName(name = "product_id")
  public val productId: String?,
  @JsonName(name = "quantity")
  public val quantity: Int?,
  @JsonName(name = "remove")
  public val remove: Boolean?,
)
