/*
 * Immutable model of one tracking operation, made of a type string, an optional ECAContent, an
 * optional ECACart and a screen name, all nullable.
 */
package com.cybevel.core.local.models.tracking

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class ECAOperation(
    @JsonName(name = "type")
    val type: String?,
    @JsonName(name = "content")
    val content: ECAContent?,
    @JsonName(name = "cart")
    val cart: ECACart?,
    @JsonName(name = "screen")
    val screen: String?
)
