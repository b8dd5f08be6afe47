/*
 * Holds one consent option as read from JSON; every property is nullable, so any key may be
 * absent.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class ConsentItem(
    @JsonName(name = "typeoptin")
    val typeoptin: String?,
    @JsonName(name = "title")
    val title: String?,
    @JsonName(name = "label")
    val label: String?,
    @JsonName(name = "desc")
    val desc: String?,
    @JsonName(name = "optin")
    val optin: Boolean?,
    @JsonName(name = "hideswitch")
    val hideswitch: Boolean?,
    @JsonName(name = "buttons")
    val buttons: List<Button>?,
    @JsonName(name = "defaultoptin")
    val defaultOptin: Boolean?,
    @JsonName(name = "alwaysoptin")
    val alwaysOptin: Boolean?
)
