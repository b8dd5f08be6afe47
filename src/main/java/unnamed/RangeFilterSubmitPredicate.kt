package unnamed

import com.zalvirex.showroom.fragments.RangeFilterBottomSheet
import com.cybevel.core.exposed.models.SearchFilter

/**
 * Matches the bounds already set for the sheet's facet ("<facet>_min" and "<facet>_max"), so a
 * submitted range replaces them.
 */
class RangeFilterSubmitPredicate(private val sheet: RangeFilterBottomSheet) : (SearchFilter) -> Boolean {
    override fun invoke(filter: SearchFilter): Boolean =
        filter.id == "${sheet.facetId}_min" || filter.id == "${sheet.facetId}_max"
}
