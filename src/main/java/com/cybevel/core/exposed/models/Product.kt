/*
 * Holds one product's data as read from JSON, with each key mapped to a property through a
 * JsonName annotation. Every constructor property is nullable and defaults to null, so a key
 * missing from the JSON leaves its property null. The two mutable fields in the class body are set
 * after construction and sit outside the data-class generated members.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * Moshi generates the adapter for this class at build time. Several properties differ from their
 * JSON keys, for example "productidalpha" maps to id and "fromprice" maps to multiprice, so any
 * rename must keep the key in the annotation.
 */
@JsonClass(generateAdapter = true)
data class Product(
    @JsonName(name = "productidalpha") val id: String? = null,
    @JsonName(name = "name") val name: String? = null,
    @JsonName(name = "action") val action: String? = null,
    @JsonName(name = "quantity") val quantity: Int? = null,
    @JsonName(name = "tagInfoStock") val tagInfoStock: String? = null,
    @JsonName(name = "shipping") val shipping: String? = null,
    @JsonName(name = "price") val price: Double? = null,
    @JsonName(name = "originalprice") val originalPrice: Double? = null,
    @JsonName(name = "reduction") val reduction: Int? = null,
    @JsonName(name = "priceinfo") val priceInfo: String? = null,
    @JsonName(name = "next") val next: String? = null,
    @JsonName(name = "previous") val previous: String? = null,
    @JsonName(name = "catid") val catid: Long? = null,
    @JsonName(name = "saleid") val saleId: Long? = null,
    @JsonName(name = "salename") val saleName: String? = null,
    @JsonName(name = "medias") val medias: List<Media>? = null,
    @JsonName(name = "mediashigh") val mediashigh: List<Media>? = null,
    @JsonName(name = "model") val model: Model? = null,
    @JsonName(name = "sections") val sections: List<ProductSection>? = null,
    @JsonName(name = "analytics") val analytics: Map<String, String>? = null,
    @JsonName(name = "addlabel") val addLabel: String? = null,
    @JsonName(name = "labelprice") val labelPrice: String? = null,
    @JsonName(name = "labelreduction") val labelReduction: String? = null,
    @JsonName(name = "ecopart") val ecoPart: Ecopart? = null,
    @JsonName(name = "fromprice") val multiprice: Boolean? = null,
    @JsonName(name = "maskprice") val maskPrice: Boolean? = null,
    @JsonName(name = "sku") val sku: String? = null,
    @JsonName(name = "serviceproducts") val services: List<Service>? = null,
    @JsonName(name = "warranty") val warranty: Warranty? = null,
    @JsonName(name = "oney") val oney: Oney? = null,
    @JsonName(name = "pictos") val pictos: List<Media>? = null,
    @JsonName(name = "pictosInfo") val pictosInfo: List<Media>? = null,
    @JsonName(name = "template") val template: Template? = null,
    @JsonName(name = "keypoints") val keyPoints: List<String>? = null,
    @JsonName(name = "bundleiteminfos") val bundleInfos: List<ProductBundle>? = null,
    @JsonName(name = "buttons") val buttons: List<Button>? = null,
    @JsonName(name = "hasreco") val hasRecommendations: Boolean? = null,
    @JsonName(name = "moreinfos") val moreInfo: List<Section>? = null,
    @JsonName(name = "merchantName") val merchantName: String? = null,
    @JsonName(name = "merchantShop") val merchantShop: String? = null,
    @JsonName(name = "merchantRating") val merchantRating: Float? = null,
    @JsonName(name = "merchantId") val merchantId: Int? = null,
) {
    // Declared in the body rather than the constructor, so equals, hashCode, toString and copy
    // ignore it; two products that differ only here compare equal, and copy() resets it to 0.
    var favoriteDate: Long = 0
    // Like favoriteDate, it starts at 0, is left out of equality, and is not carried over by
    // copy().
    var expiration: Long = 0
}
