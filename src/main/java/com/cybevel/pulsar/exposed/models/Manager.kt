package com.cybevel.pulsar.exposed.models

import com.squareup.moshi.Json as JsonName
import com.squareup.moshi.JsonClass

/**
 * The content of the manager asset: the trackers and the tags they receive.
 */
@JsonClass(generateAdapter = true)
data class Manager(
    @JsonName(name = "trackers") val trackers: List<Tracker>?,
    @JsonName(name = "tags") val tags: List<Tag>?
)
