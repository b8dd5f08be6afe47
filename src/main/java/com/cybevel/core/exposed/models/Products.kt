/*
 * Groups a list of products with flags and sale, template and disclaimer objects read from JSON,
 * and every field is nullable. Unlike ProductSection, it is not Parcelable, so it cannot be put in
 * a Parcel as it stands.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Products(

    @JsonName(name = "disclaimer") val disclaimer: Disclaimer?,

    @JsonName(name = "hasfilter") val hasFilter: Boolean?,

    @JsonName(name = "hasnext") val hasNext: Boolean?,

    @JsonName(name = "is_landscape") val isLandscape: Boolean?,

    @JsonName(name = "products") val products: List<Product>?,

    @JsonName(name = "sale") val sale: Sale?,

    @JsonName(name = "template") val template: Template?,

    @JsonName(name = "maskSaleEndIRL") val maskSaleEnd: Boolean?,

    @JsonName(name = "mecawaps") val mecaWapsSlot: String?,

    @JsonName(name = "earlybirds_ids") val earlyBirdsList: List<EarlyBirdsData>?,
)
