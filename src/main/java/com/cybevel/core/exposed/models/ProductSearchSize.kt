package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * Model for size in ProductSearch
 *
 * @param id Reference id
 * @param productId Product id
 * @param label Label for size
 * @param ord Ord
 * @param available Available quantity
 */
@JsonClass(generateAdapter = true)
data class ProductSearchSize(
    @JsonName("id_ref") val id: Long?, // Reference id
    @JsonName("id") val productId: Long?, // Product id
    @JsonName("lib") val label: String?, // Label for size
    @JsonName("ord") val ord: Int?, // Ord
    @JsonName("qty") val available: Int? // Available quantity

) {

}
