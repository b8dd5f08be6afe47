/*
 * Holds the three optional values read from a JSON object: a media entry and two link strings.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Oney(
    @JsonName("media")
    val media: Media?,
    @JsonName("link_tuto")
    val linkTutorial: String?,
    @JsonName("link_simulation")
    val linkSimulation: String?
)
