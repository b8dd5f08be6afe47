/*
 * Holds two optional flags and two optional strings read from JSON, where the key issaleended
 * fills isEnded.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Story(
    @JsonName(name = "issaleended")
    val isEnded: Boolean?,
    @JsonName(name = "iswish")
    val isWish: Boolean?,
    @JsonName(name = "story")
    val story: String?,
    @JsonName(name = "storyhome")
    val storyHome: String?
)
