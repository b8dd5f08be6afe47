/*
 * Holds one key and message pair; both fields are var, so callers may change them.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class FormError(
    @JsonName(name = "key")
    var key: String?,
    @JsonName(name = "message")
    var message: String?
)
