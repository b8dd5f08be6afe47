/*
 * Top-level tracking model wrapping a single nullable ECATag under tags.
 */
package com.cybevel.core.local.models.tracking

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class ECATracking(
    @JsonName(name = "tags")
    val tags: ECATag?
)
