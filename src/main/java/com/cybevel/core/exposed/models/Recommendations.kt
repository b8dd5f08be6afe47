/*
 * Every property defaults to null, so a Recommendations can be built with no arguments.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Recommendations(
    @JsonName(name = "disclaimer") val disclaimer: Disclaimer? = null,
    @JsonName(name = "products") val products: List<Product>? = null,
    @JsonName(name = "sale") val sale: Sale? = null
)
