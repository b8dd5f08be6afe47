/*
 * Wraps a single optional Message read from the "message" JSON name.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class PushAdvantage(
    @JsonName(name = "message") val message: Message?
)
