/*
 * Holds three nullable values that the matching adapter reads from the JSON keys ibanurl, rgpd_url
 * and member.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class PersonalInformations(
    @JsonName(name = "ibanurl")
    val iban: String?,
    @JsonName(name = "rgpd_url")
    val rgpdUrl: String?,
    @JsonName(name = "member")
    val member: Member?
)
