package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * Every property is nullable, so any key may be absent.
 */
@JsonClass(generateAdapter = true)
data class Recommendations(
    @JsonName(name = "disclaimer") val disclaimer: Disclaimer?,
    @JsonName(name = "products") val products: List<Product>?,
    @JsonName(name = "sale") val sale: Sale?
)
