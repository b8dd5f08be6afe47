/*
 * Wraps a nullable list of ProductBundleItem, read from the bundleproducts key by
 * BundleProductsJsonAdapter.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass

import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class BundleProducts (

        @JsonName(name = "bundleproducts")
        val productBundleItems: List<ProductBundleItem>?

)
