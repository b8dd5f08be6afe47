/*
 * Holds the header's left, right and center actions, plus cart item text and a cart visibility
 * flag, each nullable.
 */
package com.cybevel.core.local.models.tracking

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class HeaderCookie(
    @JsonName(name = "left") val left: HeaderCookieAction?,
    @JsonName(name = "right") val right: HeaderCookieAction?,
    @JsonName(name = "center") val center: HeaderCookieAction?,
    @JsonName(name = "cartItems") val cartItems: String?,
    @JsonName(name = "showCart") val showCart: Boolean?
)
