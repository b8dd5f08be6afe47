/*
 * Holds a nullable list of Sale read from key sales and a nullable string read from key mecawaps.
 */
package com.cybevel.core.local.models

import com.cybevel.core.exposed.models.Sale
import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class SalesContent(
    @JsonName(name = "sales") val sales: List<Sale>?,
    @JsonName(name = "mecawaps") val mecaWapsSlot: String?
)
