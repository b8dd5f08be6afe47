/*
 * Holds one cart line for JSON. Every field is nullable with no default, and prod_id, sized_id and
 * vp_id map to differently named properties.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class CartRequest(
    @JsonName(name = "id")
    val id: Long?,
    @JsonName(name = "prod_id")
    val productId: Long?,
    @JsonName(name = "quantity")
    val quantity: Int?,
    @JsonName(name = "sized_id")
    val sizedId: Long?,
    @JsonName(name = "type")
    val type: Int?,
    @JsonName(name = "vp_id")
    val saleId: Long?
)
