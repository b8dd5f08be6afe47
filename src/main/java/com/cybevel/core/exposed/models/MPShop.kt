/*
 * Holds optional brand and promotion lists, a numeric id and a label, each nullable and bound to a
 * JSON key.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class MPShop(
    @JsonName(name = "brands") val brands: List<MPBrand>?,
    @JsonName(name = "id") val id: Long?,
    @JsonName(name = "label") val label: String?,
    @JsonName(name = "promos") val promos: List<MPCartAdvantage>?
)
