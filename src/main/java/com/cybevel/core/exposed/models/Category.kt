/*
 * Models a category tree node whose subcategories nest the same type, plus two mutable flags kept
 * outside the constructor and therefore outside data-class equality.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Category(
    @JsonName(name = "catid") val id: Long?,
    @JsonName(name = "label") val label: String?,
    @JsonName(name = "subcategories") val subcategories: List<Category>?,
    @JsonName(name = "hasfilter") val hasFilter: Boolean?,
    @JsonName(name = "action") val action: String?,
    @JsonName(name = "color") val color: String?,
) {
    var checked: Boolean = false
    var isTop: Boolean = false
}
