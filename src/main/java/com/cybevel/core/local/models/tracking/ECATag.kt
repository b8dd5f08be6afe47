/*
 * Named group of ECAOperation variants; both the name and the list may be null.
 */
package com.cybevel.core.local.models.tracking

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class ECATag(
    @JsonName(name = "name")
    val name: String?,
    @JsonName(name = "variants")
    val variants: List<ECAOperation>?
)
