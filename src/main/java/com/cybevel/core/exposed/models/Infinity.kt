/*
 * Holds an optional button, cart request and URL, each mapped to a lowercase JSON key.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Infinity(
        @JsonName(name = "button")
        val button: Button?,
        @JsonName(name = "cartrequest")
        val cartRequest: CartRequest?,
        @JsonName(name = "url")
        val url: String?
)
