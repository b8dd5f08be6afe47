/*
 * Holds one facet entry whose nullable fields are read from and written to JSON by
 * FacetItemJsonAdapter, with tree nesting further FacetItem entries to any depth.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class FacetItem(
    @JsonName(name = "filter")
    val filter: String?,
    @JsonName(name = "freq")
    val freq: Int?,
    @JsonName(name = "i18n")
    val i18n: String?,
    @JsonName(name = "name")
    val name: String?,
    @JsonName(name = "selected")
    val selected: Boolean?,
    @JsonName(name = "type")
    val type: String?,
    @JsonName(name = "tree")
    val tree: List<FacetItem>?
)
