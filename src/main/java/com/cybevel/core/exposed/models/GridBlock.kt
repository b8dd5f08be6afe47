/*
 * Holds one block of a grid: an optional divider number, title, template and list of slots, all
 * nullable.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class GridBlock(

    @JsonName(name="divider")
    public val divider: Int?,

    @JsonName(name="title")
    public val title: String?,

    @JsonName(name="template")
    public val template: Template?,

    @JsonName(name="slots")
    public val slots: List<Slot>?

)
