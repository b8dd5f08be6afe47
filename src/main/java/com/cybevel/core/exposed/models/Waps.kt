/*
 * Wraps the list read from the slots key; the list itself may be null.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
public data class Waps(
    @JsonName(name = "slots")
    public val slots: List<WapsContent>?
)
