/*
 * Carries one offer's availability count, label, offer id, price, product SKU and shop name; every
 * field is nullable, and the annotation names equal the camelCase keys that MPOfferJsonAdapter
 * uses.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
public data class MPOffer(
  @JsonName(name = "available")
  public val available: Int?,
  @JsonName(name = "label")
  public val label: String?,
  @JsonName(name = "offerId")
  public val offerId: String?,
  @JsonName(name = "price")
  public val price: Double?,
  @JsonName(name = "productSku")
  public val productSku: String?,
  @JsonName(name = "shopName")
  public val shopName: String?,
)
