/*
 * Data for one offer: its cart request, condition text and link, id, media, price and tracking,
 * all nullable and keyed by JsonName.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class MPInfinity(
  @JsonName("cart_request") val cartRequest: MPInfinityRequest?,
  @JsonName("conditions") val condition: String?,
  @JsonName("id") val id: Long?,
  @JsonName("link_conditions") val linkCondition: String?,
  @JsonName("media") val media: Media?,
  @JsonName("price") val price: Double?,
  @JsonName("tracking") val tracking: String?
)
