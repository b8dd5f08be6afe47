/*
 * Accepts a search filter when its id equals the sheet's facet id followed by "_min" or "_max".
 */
package com.zalvirex.showroom.fragments

import com.cybevel.core.exposed.models.SearchFilter

internal class RangeFilterSubmitFilter(private val sheet: RangeFilterBottomSheet) : (SearchFilter) -> Boolean {
    override fun invoke(filter: SearchFilter): Boolean = filter.id == "${sheet.facetId}_min" || filter.id == "${sheet.facetId}_max"
}
