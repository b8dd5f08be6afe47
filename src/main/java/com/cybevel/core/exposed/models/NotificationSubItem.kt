/*
 * Carries one notification sub-item: two optional strings and four optional flags. Its paired
 * adapter leaves any field null when its JSON key is absent.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class NotificationSubItem(
        @JsonName(name = "typeoptin") val typeoptin: String?,
        @JsonName(name = "label") val label: String?,
        @JsonName(name = "optin") val optin: Boolean?,
        @JsonName(name = "useswitch") val useswitch: Boolean?,
        @JsonName(name = "isAPush") val isAPush: Boolean?,
        @JsonName(name = "defaultoptin") val defaultOptin: Boolean?
)
