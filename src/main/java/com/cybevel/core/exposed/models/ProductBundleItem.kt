/*
 * Describes one bundle product: its brand, description, id, images, title and note. Each field is
 * optional and is read from a JSON key that differs from the property name.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductBundleItem(
    @Json(name = "productbonasavoir") val goodToKnow: String?,
    @Json(name = "productbrand") val brand: Brand?,
    @Json(name = "productdesc") val desc: String?,
    @Json(name = "productid") val productId: String?,
    @Json(name = "productimg") val medias: List<Media>?,
    @Json(name = "producttitle") val title: String?
)
