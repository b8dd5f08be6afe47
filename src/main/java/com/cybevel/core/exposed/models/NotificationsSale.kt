/*
 * Groups three optional flags, read from calnotif, emailnotif and pushnotif, with an optional
 * nested Sale object.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class NotificationsSale(
        @JsonName(name = "calnotif") val calendar: Boolean?,
        @JsonName(name = "emailnotif") val email: Boolean?,
        @JsonName(name = "pushnotif") val push: Boolean?,
        @JsonName(name = "sale") val sale: Sale?
)
