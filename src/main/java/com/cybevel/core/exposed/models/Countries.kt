/*
 * Wraps the list of countries sent under the listCountry key.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Countries constructor(
  @JsonName(name = "listCountry") val countries: List<Country>?
)
