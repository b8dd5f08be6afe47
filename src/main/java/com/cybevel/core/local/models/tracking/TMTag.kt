/*
 * Pairs an optional tag name with an optional list of TMTagVariant entries.
 */
package com.cybevel.core.local.models.tracking

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class TMTag(
    @JsonName(name = "name") val name: String?,
    @JsonName(name = "variants") val variants: List<TMTagVariant>?
)
