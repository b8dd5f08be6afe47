/*
 * Holds two optional texts, firstText and secondText, converted to and from JSON by
 * PelletJsonAdapter.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Pellet(
    @JsonName(name = "firstText")
    val firstText: String?,
    @JsonName(name = "secondText")
    val secondText: String?
)
