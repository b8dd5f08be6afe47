/*
 * Wraps another sale comparator and uses favorite date only to break its ties.
 */
package com.zalvirex.showroom.androidviewmodels

import unnamed.SaleModel

class FavoriteDateTieBreakComparator(private val comparator: Comparator<SaleModel>) : Comparator<SaleModel> {
    override fun compare(first: SaleModel, second: SaleModel): Int {
        val compare = comparator.compare(first, second)
        return if (compare == 0) {
            // The arguments are swapped, so the larger favoriteDate sorts first and a null date
            // goes last.
            compareValues(second.sale.favoriteDate, first.sale.favoriteDate)
        } else compare
    }
}
