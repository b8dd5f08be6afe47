package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

/** A product of a delivery, as read from and written to JSON. */
@JsonClass(generateAdapter = true)
data class DeliveryProduct(
    @JsonName(name = "id") val id: Long?,
    @JsonName(name = "label") val name: String?,
    @JsonName(name = "size_label") val sizeLabel: String?,
    @JsonName(name = "quantity") val quantity: Int?,
    @JsonName(name = "price") val price: Double?,
    @JsonName(name = "shop_price") val shopPrice: Double?,
    @JsonName(name = "medias") val medias: List<Media>?
)
