/*
 * Describes one item inside an ECACart's items list. It holds identifiers, display and placement
 * text, currency, unit price, quantity, a total and a free-form map of string dimensions. Every
 * field is nullable. position and slot are strings rather than numbers.
 */
package com.cybevel.core.local.models.tracking

import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * total is stored as given; nothing here checks it against unitPrice times quantity.
 */
@JsonClass(generateAdapter = true)
data class ECAContent(

    @JsonName(name = "contentId")
    val contentId: String?,

    @JsonName(name = "wrapperId")
    val wrapperId: String?,

    @JsonName(name = "name")
    val name: String?,

    @JsonName(name = "image")
    val image: String?,

    @JsonName(name = "brand")
    val brand: String?,

    @JsonName(name = "category")
    val category: String?,

    @JsonName(name = "variant")
    val variant: String?,

    @JsonName(name = "list")
    val list: String?,

    @JsonName(name = "source")
    val source: String?,

    @JsonName(name = "slot")
    val slot: String?,

    @JsonName(name = "position")
    val position: String?,

    @JsonName(name = "type")
    val type: String?,

    @JsonName(name = "currency")
    val currency: String?,

    @JsonName(name = "unitPrice")
    val unitPrice: Double?,

    @JsonName(name = "quantity")
    val quantity: Int?,

    @JsonName(name = "total")
    val total: Double?,

    @JsonName(name = "dimensions")
    val dimensions: Map<String, String>?,

    @JsonName(name = "coupon")
    val coupon: String?
)
