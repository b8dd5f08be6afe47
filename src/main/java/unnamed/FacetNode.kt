/*
 * Wraps a FacetItem as a tree node, using 0 for a missing freq, false for selected and an empty
 * type string.
 */
package unnamed

import com.cybevel.core.exposed.models.FacetItem

class FacetNode(facetItem: FacetItem, val topLevel: Boolean) {
    val filter: String? = facetItem.filter
    val freq: Int = facetItem.freq ?: 0
    val i18n: String? = facetItem.i18n

    init {
        facetItem.name
    }

    var selected: Boolean = facetItem.selected ?: false
    val type: String = facetItem.type ?: ""
    /**
     * Each tree entry becomes a non-top-level child, recursively.
     */
    val children: List<FacetNode> = facetItem.tree?.map { FacetNode(it, false) } ?: emptyList()
}
