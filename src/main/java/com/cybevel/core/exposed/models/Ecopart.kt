/*
 * Carries a description and two nullable Double prices, each bound to the lowercase JSON key named
 * in its annotation.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Ecopart(
	@JsonName(name="ecopartdesc")
	val ecoPartDesc: String?,
	@JsonName(name="ecopartpricedea")
	val ecoPartPriceDea: Double?,
	@JsonName(name="ecopartpricedeee")
	val ecoPartPriceDeee: Double?
)
