/*
 * Holds one tracker entry read from JSON through Moshi: a required name, three required consent
 * flags under gdpr_* keys, and an optional type and map of named Configuration entries.
 */
package com.cybevel.pulsar.exposed.models

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

@JsonClass(generateAdapter = true)
data class Tracker(
    @JsonName(name = "name") val name: String,
    @JsonName(name = "type") val type: String?,
    @JsonName(name = "gdpr_start_before_consent") val GDPRStartBeforeConsent: Boolean,
    @JsonName(name = "gdpr_track_before_consent") val GDPRTrackBeforeConsent: Boolean,
    @JsonName(name = "gdpr_fwd_consent") val GDPRForwardConsent: Boolean,
    @JsonName(name = "conf") val configurations: Map<String, Configuration>?
)
