/*
 * Wraps the optional list of sales sent under the key suggestions.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Suggestions(
    @JsonName(name = "suggestions")
    val sales: List<Sale>?
)
