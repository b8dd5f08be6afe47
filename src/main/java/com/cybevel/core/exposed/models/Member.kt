/*
 * Holds one member record read from JSON, with each property tied to a JSON key by its JsonName
 * annotation (for example "nom" to lastName and "prenom" to firstName); every property is
 * nullable, so any field can be missing.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Member(
    @JsonName(name = "civilite") val gender: Int?,
    @JsonName(name = "country") val country: Int?,
    @JsonName(name = "dob") val dateOfBirth: String?,
    @JsonName(name = "email") val email: String?,
    @JsonName(name = "langue") val language: Int?,
    @JsonName(name = "nbofchild") val numberOfChild: Int?,
    @JsonName(name = "nom") val lastName: String?,
    @JsonName(name = "prenom") val firstName: String?,
    @JsonName(name = "client_num") val clientNum: String?,
    @JsonName(name = "dateInscription") val registrationDate: String?
)
