/*
 * Carries a birthday check result: a nullable validity flag and an optional message.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class CheckBirthday(
    @JsonName(name = "isvalid")
    val isValid: Boolean?,
    @JsonName(name = "message")
    val message: String?
)
