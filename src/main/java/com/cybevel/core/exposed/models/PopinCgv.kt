/*
 * Pairs two nullable strings read from the JSON keys popinlink and popinlinktxt.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class PopinCgv(
    @JsonName(name = "popinlink")
    val popinlink: String?,
    @JsonName(name = "popinlinktxt")
    val popinlinktxt: String?
)
