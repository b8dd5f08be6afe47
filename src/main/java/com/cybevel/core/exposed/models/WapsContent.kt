/*
 * One slot entry: a reference from slotRef and a nullable list of WapsMedia read from the
 * capitalised Medias key.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
public data class WapsContent(
    @JsonName(name = "slotRef")
    public val reference: String?,
    @JsonName(name = "Medias")
    public val medias: List<WapsMedia>?
)
