/*
 * Wraps a Facet for display and opens its bottom sheet through Vortex. Items come from the facet's
 * list when it is non-empty, and otherwise from each tree node followed by its children.
 * openBottomSheet reads items, type and name to choose a route.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import com.zalvirex.showroom.R
import com.cybevel.core.exposed.models.Facet
import com.cybevel.vortex.exposed.Vortex

class FacetViewModel(facet: Facet) {

    val type = facet.type ?: "simple"

    val id = facet.id

    val name = facet.name

    val tree = facet.tree?.map { FacetNode(it, true) } ?: listOf()

    /**
     * Example: an empty list with a tree of [A with children a1, a2] gives [A, a1, a2].
     */
    val items = facet.list?.let { list ->
        list.takeIf { it.isNotEmpty() }?.map { FacetNode(it, false) }
    } ?: tree.flatMap { listOf(it) + it.children }

    fun hasSingleOption() = items.count { !it.topLevel } == 1

    fun isSimple() = type == "simple"

    fun openBottomSheet(context: Context) {
        var route = 0

        if (name == null)
            return

        // A range needs both a _min item and a _max item; otherwise only simple or multiple types
        // navigate.
        val isRange = items.any { it.type.endsWith("_min") } && items.any { it.type.endsWith("_max") }

        if (isRange)
            route = R.string.ROUTE_SRP_APP_PRODUCTS_RANGE_BOTTOM_SHEET
        else {
            if (isSimple() || type == "multiple")
                route = R.string.ROUTE_SRP_APP_PRODUCTS_FILTER_BOTTOM_SHEET
            else
                return
        }

        Vortex.get(context.getString(route)).setExtras(
            "com.cybevel.vortex.EXTRA_BUNDLE", Bundle().apply {
                putString("com.zalvirex.showroom.EXTRA_FACET_ID", id)
                putString("com.zalvirex.showroom.EXTRA_FACET", name)
            }
        ).from(context).done(VxTransactionHandler).fail(FailCallback(context))
    }
}
