/*
 * Holds one sale's nullable name and id, mapped to the JSON keys "name" and "sale_id".
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class MPCartAdvantageSale(
    @JsonName(name = "name")
    val name: String?,
    @JsonName(name = "sale_id")
    val saleId: Long?
)
