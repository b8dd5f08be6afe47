/*
 * One country entry, where JSON id becomes code and libelle becomes name, with all three fields
 * optional.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Country constructor(
  @JsonName(name = "id") val code: Int?,
  @JsonName(name = "libelle") val name: String?,
  @JsonName(name = "locale") val locale: String?
)
