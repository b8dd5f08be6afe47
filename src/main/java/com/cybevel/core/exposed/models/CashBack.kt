/*
 * Holds a cash back entry: four nullable strings, each mapped to a lowercase JSON key.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class CashBack(
    val action: String?,
    @JsonName(name = "cmname") val cmName: String?,
    @JsonName(name = "cmtext1") val cmText1: String?,
    @JsonName(name = "icone") val icone: String?,
)
