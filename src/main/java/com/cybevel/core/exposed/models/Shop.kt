/*
 * Holds one shop's details as read from or written to JSON; every property is nullable, so a key
 * missing from the input leaves that property null instead of failing the parse.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * The JsonName keys here must stay identical to the strings in ShopJsonAdapter's options and
 * toJson, for example shopStreet2 pairs with "shopstreet2".
 */
@JsonClass(generateAdapter = true)
data class Shop(
  @JsonName(name = "opening") val opening: List<String>?,
  @JsonName(name = "hidedaytime") val hideDayTime: Boolean?,
  @JsonName(name = "shopcity") val shopCity: String?,
  @JsonName(name = "shoplat") val shopLat: String?,
  @JsonName(name = "shoplong") val shopLong: String?,
  @JsonName(name = "shopname") val shopName: String?,
  @JsonName(name = "shopstreet") val shopStreet: String?,
  @JsonName(name = "shopurl") val shopUrl: String?,
  @JsonName(name = "shopzip") val shopZip: String?,
  @JsonName(name = "shopdistance") val shopDistance: Int?,
  @JsonName(name = "shopphone") val shopPhone: String?,
  @JsonName(name = "shopstreet2") val shopStreet2: String?
)
