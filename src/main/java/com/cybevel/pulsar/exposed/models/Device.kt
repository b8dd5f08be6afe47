/*
 * Holds the identifiers and keys a tracker may need for one device class. Each field is mapped
 * from a lowercase JSON key and is nullable, so any of them can be absent. datamartId is the only
 * numeric field.
 */
package com.cybevel.pulsar.exposed.models

import com.squareup.moshi.JsonClass

import com.squareup.moshi.Json as JsonName

@JsonClass(generateAdapter = true)
data class Device(
    @JsonName(name = "trackerid") val trackerId: String?,
    @JsonName(name = "appid") val appId: String?,
    @JsonName(name = "partnerid") val partnerId: String?,
    @JsonName(name = "privatekey") val privateKey: String?,
    @JsonName(name = "datamartid") val datamartId: Int?,
    @JsonName(name = "secretkey") val secretKey: String?,
    @JsonName(name = "mrkeyid") val mrKeyId: String?,
    @JsonName(name = "apptoken") val appToken: String?,
    @JsonName(name = "environment") val environment: String?,
    @JsonName(name = "apikey") val apiKey: String?,
)
