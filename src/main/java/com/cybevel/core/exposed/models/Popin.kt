/*
 * Holds five nullable strings, a nullable list of PopinCgv entries and a nullable Boolean, each
 * bound to a lowercase JSON key by its annotation.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Popin(
    @JsonName(name = "popinbirthdate")
    val popinBirthdate: String?,
    @JsonName(name = "popinbtn")
    val popinBtn: String?,
    @JsonName(name = "popincgv")
    val popincgv: List<PopinCgv>?,
    @JsonName(name = "popinlabel")
    val popinLabel: String?,
    @JsonName(name = "popintitle")
    val popintitle: String?,
    @JsonName(name = "popintxt")
    val popinTxt: String?,
    @JsonName(name = "showpopin")
    val showPopin: Boolean?
)
