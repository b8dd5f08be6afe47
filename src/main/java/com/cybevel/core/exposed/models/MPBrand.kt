/*
 * Holds one brand entry with its end date, id, info, name, product and promotion lists and total.
 * Every property is nullable.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass

import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class MPBrand(
  @JsonName(name = "enddate") val endDate: String?,
  @JsonName(name = "id") val id: Long?,
  @JsonName(name = "info") val info: String?,
  @JsonName(name = "name") val name: String?,
  @JsonName(name = "prods") val products: List<MPCartProduct>?,
  @JsonName(name = "promos") val promos: List<MPCartAdvantage>?,
  @JsonName(name = "total") val total: Double?
)
