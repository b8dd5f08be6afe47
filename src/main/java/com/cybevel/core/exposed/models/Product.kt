package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * Every property is nullable, so the generated adapter leaves a key that is absent from the
 * payload as null instead of failing the whole parse.
 */
@JsonClass(generateAdapter = true)
data class Product(
    @JsonName(name = "productidalpha") val id: String?,
    @JsonName(name = "name") val name: String?,
    @JsonName(name = "action") val action: String?,
    @JsonName(name = "quantity") val quantity: Int?,
    @JsonName(name = "tagInfoStock") val tagInfoStock: String?,
    @JsonName(name = "shipping") val shipping: String?,
    @JsonName(name = "price") val price: Double?,
    @JsonName(name = "originalprice") val originalPrice: Double?,
    @JsonName(name = "reduction") val reduction: Int?,
    @JsonName(name = "priceinfo") val priceInfo: String?,
    @JsonName(name = "next") val next: String?,
    @JsonName(name = "previous") val previous: String?,
    @JsonName(name = "catid") val catid: Long?,
    @JsonName(name = "saleid") val saleId: Long?,
    @JsonName(name = "salename") val saleName: String?,
    @JsonName(name = "medias") val medias: List<Media>?,
    @JsonName(name = "mediashigh") val mediashigh: List<Media>?,
    @JsonName(name = "model") val model: Model?,
    @JsonName(name = "sections") val sections: List<ProductSection>?,
    @JsonName(name = "analytics") val analytics: Map<String, String>?,
    @JsonName(name = "addlabel") val addLabel: String?,
    @JsonName(name = "labelprice") val labelPrice: String?,
    @JsonName(name = "labelreduction") val labelReduction: String?,
    @JsonName(name = "ecopart") val ecoPart: Ecopart?,
    @JsonName(name = "fromprice") val multiprice: Boolean?,
    @JsonName(name = "maskprice") val maskPrice: Boolean?,
    @JsonName(name = "sku") val sku: String?,
    @JsonName(name = "serviceproducts") val services: List<Service>?,
    @JsonName(name = "warranty") val warranty: Warranty?,
    @JsonName(name = "oney") val oney: Oney?,
    @JsonName(name = "pictos") val pictos: List<Media>?,
    @JsonName(name = "pictosInfo") val pictosInfo: List<Media>?,
    @JsonName(name = "template") val template: Template?,
    @JsonName(name = "keypoints") val keyPoints: List<String>?,
    @JsonName(name = "bundleiteminfos") val bundleInfos: List<ProductBundle>?,
    @JsonName(name = "buttons") val buttons: List<Button>?,
    @JsonName(name = "hasreco") val hasRecommendations: Boolean?,
    @JsonName(name = "moreinfos") val moreInfo: List<Section>?,
    @JsonName(name = "merchantName") val merchantName: String?,
    @JsonName(name = "merchantShop") val merchantShop: String?,
    @JsonName(name = "merchantRating") val merchantRating: Float?,
    @JsonName(name = "merchantId") val merchantId: Int?,
) {
    // Declared in the body, not the constructor, so these two fields are left out of the data
    // class equals, hashCode, toString and copy. Two products differing only here compare equal,
    // and copy() gives a new instance where both start again at 0.
    var favoriteDate: Long = 0
    var expiration: Long = 0
}
