/*
 * Holds one size entry with its availability count, label and ids. All fields are nullable, and
 * the key "sizeid" maps to id.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Size(
  @JsonName(name = "available") val available: Int?,
  @JsonName(name = "label") val label: String?,
  @JsonName(name = "sizeid") val id: Long?,
  @JsonName(name = "productid") val productId: Long?
)
