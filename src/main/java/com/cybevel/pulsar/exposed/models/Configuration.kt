/*
 * Pairs an optional tablet Device with an optional phone Device, read from JSON.
 */
package com.cybevel.pulsar.exposed.models

import com.squareup.moshi.JsonClass

import com.squareup.moshi.Json as JsonName

@JsonClass(generateAdapter = true)
data class Configuration(
    @JsonName(name = "tablet") val tablet: Device?,
    @JsonName(name = "phone") val phone: Device?,
)
