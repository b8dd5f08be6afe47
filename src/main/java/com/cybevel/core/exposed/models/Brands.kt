package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

/**
 * List of brands
 *
 * @property brands Brand List
 * @property numberBrandVisible Number of the brand visible
 * @property optin Opt-in of the brands
 */
@JsonClass(generateAdapter = true)
data class Brands(
    @JsonName(name = "brandlist") val brands: List<Brand>?,
    @JsonName(name = "nb") val numberBrandVisible: Int?,
    @JsonName(name = "optin") val optin: BrandsOptin?
)
