/*
 * Holds an optional disclaimer and the optional list sent under the "miniproducts" name.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class ProductsSearchResult(
    @JsonName(name = "disclaimer") val disclaimer: Disclaimer?,
    @JsonName(name = "miniproducts") val products: List<ProductSearch>?
)
