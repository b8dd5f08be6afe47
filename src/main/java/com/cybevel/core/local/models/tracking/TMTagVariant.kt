/*
 * One tag variant, made of a name, a tracker string, a type string and string-to-string arguments,
 * each nullable.
 */
package com.cybevel.core.local.models.tracking

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class TMTagVariant(
    @JsonName(name = "name") val name: String?,
    @JsonName(name = "tracker") val tracker: String?,
    @JsonName(name = "args") val args: Map<String, String>?,
    @JsonName(name = "type") val type: String?
)
