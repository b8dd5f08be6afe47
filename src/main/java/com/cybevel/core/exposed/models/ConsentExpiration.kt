/*
 * Groups ten nullable strings and two nullable Message values, each property tagged with a
 * lowercase JSON key name. @JsonClass(generateAdapter = true) tells Moshi to build a dedicated
 * adapter for this class at build time instead of using reflection; as a data class it also has
 * value equality and copy().
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class ConsentExpiration(
    @JsonName(name = "buttonclose") val buttonClose: String?,
    @JsonName(name = "buttontext") val buttonText: String?,
    @JsonName(name = "configaction") val configAction: String?,
    @JsonName(name = "configtext") val configText: String?,
    @JsonName(name = "description") val description: String?,
    @JsonName(name = "image") val image: String?,
    @JsonName(name = "messagedeclineall") val messageDeclineAll: Message?,
    @JsonName(name = "messageheaderconsents") val messageHeaderConsents: Message?,
    @JsonName(name = "pagetitle") val pageTitle: String?,
    @JsonName(name = "privacypolicyaction") val privacyPolicyAction: String?,
    @JsonName(name = "privacypolicytext") val privacyPolicyText: String?,
    @JsonName(name = "title") val title: String?
)
