/*
 * Wraps the optional popin read from the JSON key addresspopin.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class CheckAddress(
    @JsonName(name = "addresspopin")
    val popin: Popin?
)
