/*
 * Holds one product entry from a search response as a Moshi-decoded value object. Each JsonName
 * annotation pairs a short JSON key with a readable property, for example "pv" with price and "pp"
 * with publicPrice. Nested lists hold Media images and pictos, and ProductSearchSize entries.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * With generateAdapter set, Moshi's code generator builds the JsonAdapter at compile time instead
 * of using reflection. Every property is nullable, so callers must handle null for any of them. As
 * a data class, equality and hashCode compare all fields, including the nested lists.
 */
@JsonClass(generateAdapter = true)
data class ProductSearch(
    @JsonName(name = "action") val action: String?,
    @JsonName(name = "ad") val showDiscount: Boolean?,
    @JsonName(name = "addcart") val addCart: Boolean?,
    @JsonName(name = "addfavorite") val addFavorite: Boolean?,
    @JsonName(name = "ar") val showReduction: Boolean?,
    @JsonName(name = "c") val carton: Int?,
    @JsonName(name = "dc") val discount: Double?,
    @JsonName(name = "discid") val disclaimerId: Int?,
    @JsonName(name = "dispo") val available: Boolean?,
    @JsonName(name = "ending") val ending: Double?,
    @JsonName(name = "idalpha") val id: String?,
    @JsonName(name = "imgs") val images: List<Media>?,
    @JsonName(name = "issalename") val isSaleName: Boolean?,
    @JsonName(name = "lib") val label: String?,
    @JsonName(name = "libadd") val addLabel: String?,
    @JsonName(name = "pbp") val pictos: List<Media>?,
    @JsonName(name = "pp") val publicPrice: Double?,
    @JsonName(name = "pv") val price: Double?,
    @JsonName(name = "qty") val quantity: Int?,
    @JsonName(name = "ref") val reference: String?,
    @JsonName(name = "sid") val saleId: Int?,
    @JsonName(name = "slib") val saleName: String?,
    @JsonName(name = "sizes") val sizes: List<ProductSearchSize>?,
    @JsonName(name = "template") val template: Template?,
    @JsonName(name = "fromprice") val multiprice: Boolean?,
    @JsonName(name = "maskprice") val maskPrice: Boolean?,
    @JsonName(name = "isMkp") val isMarketPlace: Boolean?,
)
