/*
 * Holds an optional action and title, read from JSON keys of the same names.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Term(
    @JsonName(name = "action") val action: String?,
    @JsonName(name = "title") val title: String?
)
