/*
 * Holds one product's id, names, category codes, price, quantity and sale id. Each field is
 * nullable, so an absent JSON key decodes to null. The JsonName keys are the same strings the
 * adapter reads and writes, for example productlib for productName and nmUnivers for universeId.
 */
package com.cybevel.core.local.models.tracking

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class CartAnalyticsListProducts(
    @JsonName(name = "productid")
    val productId: Int?,
    @JsonName(name = "category")
    val category: String?,
    @JsonName(name = "numcarton")
    val numCarton: String?,
    @JsonName(name = "productlib")
    val productName: String?,
    @JsonName(name = "productprice")
    val productPrice: Double?,
    @JsonName(name = "quantity")
    val quantity: Int?,
    @JsonName(name = "saleid")
    val saleId: Long?,
    @JsonName(name = "souscategory")
    val sousCategory: String?,
    @JsonName(name = "nmUnivers")
    val universeId: String?,
    @JsonName(name = "nmFamily")
    val familyId: String?,
    @JsonName(name = "nmSubFamily")
    val subFamilyId: String?,
)
