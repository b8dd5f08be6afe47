/*
 * Carries one cart line item as decoded from JSON, with every property nullable, so a key missing
 * from the payload simply leaves null. MPCartProductJsonAdapter in the same package fills it key
 * by key and writes it back. Nested Media, MPCartAdvantage, Service and MPCartProductSized values
 * go through their own adapters.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * With generateAdapter = true, Moshi looks up the class named MPCartProductJsonAdapter for this
 * type. The constructor parameter order here must match the positional call in that adapter's
 * fromJson.
 */
@JsonClass(generateAdapter = true)
data class MPCartProduct(

        @JsonName(name="action")
        val action: String?,

        @JsonName(name="addfavorite")
        val addFavorite: Boolean?,

        @JsonName(name="analytics")
        val analytics: Map<String, String?>?,

        @JsonName(name="disable")
        val disable: Boolean?,

        @JsonName(name="id")
        val id: String?,

        @JsonName(name="max_delivery_date")
        val maxDeliveryDate: String?,

        @JsonName(name="medias")
        val medias: List<Media>?,

        @JsonName(name="medias_high")
        val mediasHigh: List<Media>?,

        @JsonName(name="name")
        val name: String?,

        @JsonName(name="price")
        val price: Double?,

        @JsonName(name="promos")
        val promos: List<MPCartAdvantage>?,

        @JsonName(name="quantity")
        val quantity: Int?,

        @JsonName(name="remaining")
        val remaining: Int?,

        @JsonName(name="serviceproducts")
        val serviceProducts: List<Service>?,

        @JsonName(name="shop_price")
        val shopPrice: Double?,

        @JsonName(name="show_quantity")
        val showQuantity: Boolean?,

        @JsonName(name="show_shop_price")
        val showShopPrice: Boolean?,

        @JsonName(name="sized")
        val sized: MPCartProductSized?,

        @JsonName(name="type")
        val type: Int?,

        @JsonName(name="unit_price")
        val unitPrice: Double?,

        @JsonName(name="zoomable")
        val zoomable: Boolean?

)
