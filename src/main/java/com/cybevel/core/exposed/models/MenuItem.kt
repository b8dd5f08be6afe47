/*
 * Describes one menu entry read from JSON, covering its label text, action, flags, optional media
 * and color, and its child entries, which nest recursively through submenuItems; every property is
 * nullable.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class MenuItem(
    @JsonName(name = "action") val action : String?,
    @JsonName(name = "isDefault") val isDefault : Boolean?,
    @JsonName(name = "isNew") val isNew : Boolean?,
    @JsonName(name = "label") val label : String?,
    @JsonName(name = "labelUpper") val labelUpper : String?,
    @JsonName(name = "media") val media : Media?,
    @JsonName(name = "submenuitems") val submenuItems : List<MenuItem>?,
    @JsonName(name = "universeId") val universeId : Int?,
    @JsonName(name = "color") val color : String?

)
