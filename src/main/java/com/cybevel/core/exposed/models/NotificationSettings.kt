/*
 * Holds optional notification sections and an optional list of strings, keyed in JSON as
 * notifsection and campaignsblacklist.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class NotificationSettings(
        @JsonName(name = "notifsection") val sections: List<NotificationSection>?,
        @JsonName(name = "campaignsblacklist") val campaignsBlacklist: List<String>?
)
