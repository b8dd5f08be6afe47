/*
 * Describes a filter facet read from JSON: filter_behavior lands in type, and list and tree each
 * hold an optional FacetItem list.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonClass
import unnamed.JsonName

@JsonClass(generateAdapter = true)
data class Facet(
    @JsonName(name = "filter_behavior")
    val type: String?,
    @JsonName(name = "id")
    val id: String?,
    @JsonName(name = "name")
    val name: String?,
    @JsonName(name = "list")
    val list: List<FacetItem>?,
    @JsonName(name = "tree")
    val tree: List<FacetItem>?
) {
	/**
	 * These const val Strings are inlined as literals wherever they are used.
	 */
	companion object {
		const val PRICE = "pv"
		const val SIMPLE = "simple"
		const val MULTIPLE = "multiple"
		const val MIN = "_min"
		const val MAX = "_max"
	}
}
