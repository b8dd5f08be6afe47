/*
 * Holds one cart change: a code, an id, a quantity, a type, a result type and a version. Every
 * field is nullable, so any of them may be absent.
 */
package com.cybevel.core.api.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class CartUpdate(
    @JsonName(name = "code")
    val code: String?,
    @JsonName(name = "id")
    val id: Long?,
    @JsonName(name = "quantity")
    val quantity: Int?,
    @JsonName(name = "type")
    val type: Int?,
    @JsonName(name = "type_result")
    val typeResult: Int?,
    @JsonName(name = "version")
    val version: Int?
)
