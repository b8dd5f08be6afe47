/*
 * Wraps a nullable list of Share under the JSON key shares.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Shares(
    @JsonName(name = "shares")
    val shares: List<Share>?,
)
