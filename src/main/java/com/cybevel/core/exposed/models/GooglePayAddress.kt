package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass

import unnamed.JsonName

/**
 * An address as the payment sheet gives it back; all ten fields are nullable strings.
 */
@JsonClass(generateAdapter = true)
data class GooglePayAddress(
    @JsonName(name = "name") val name: String?,
    @JsonName(name = "postalCode") val postalCode: String?,
    @JsonName(name = "countryCode") val countryCode: String?,
    @JsonName(name = "phoneNumber") val phoneNumber: String?,
    @JsonName(name = "address1") val address1: String?,
    @JsonName(name = "address2") val address2: String?,
    @JsonName(name = "address3") val address3: String?,
    @JsonName(name = "locality") val locality: String?,
    @JsonName(name = "administrativeArea") val administrativeArea: String?,
    @JsonName(name = "sortingCode") val sortingCode: String?,
)
