/*
 * Describes a model whose id comes from the "modelid" key; every field is optional and defaults to
 * null.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Model(
  @JsonName(name = "modelid") val id: Long? = null,
  @JsonName(name = "name") val name: String? = null,
  @JsonName(name = "description") val description: String? = null,
  @JsonName(name = "sizes") val sizes: List<Size>? = null
)
