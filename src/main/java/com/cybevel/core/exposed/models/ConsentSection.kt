/*
 * Models one consent section read from JSON; the items property is keyed "mainsettings", and
 * buttons and links share the Button type.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class ConsentSection(
    @JsonName(name = "icon")
    val icon: String?,
    @JsonName(name = "title")
    val title: String?,
    @JsonName(name = "desc")
    val desc: String?,
    @JsonName(name = "mainsettings")
    val items: List<ConsentItem>?,
    @JsonName(name = "buttons")
    val buttons: List<Button>?,
    @JsonName(name = "links")
    val links: List<Button>?
)
