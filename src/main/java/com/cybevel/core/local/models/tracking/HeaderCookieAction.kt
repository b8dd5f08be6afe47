/*
 * Describes one header slot with a show flag, an action string, an image and a title, all
 * nullable.
 */
package com.cybevel.core.local.models.tracking

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class HeaderCookieAction(
    @JsonName(name = "show") val show: Boolean?,
    @JsonName(name = "action") val action: String?,
    @JsonName(name = "img") val img: String?,
    @JsonName(name = "title") val title: String?
)
