/*
 * Holds an optional id and name, converted to and from JSON by CartProductSizeJsonAdapter.
 */
package com.cybevel.core.api.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class CartProductSize(
    @JsonName(name = "id") val id: Long?,
    @JsonName(name = "name") val name: String?)
