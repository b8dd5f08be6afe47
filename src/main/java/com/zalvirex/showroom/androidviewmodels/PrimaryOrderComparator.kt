/*
 * Orders sales by hasValidEnd alone; compareValues places a null value first.
 */
package com.zalvirex.showroom.androidviewmodels

import unnamed.SaleModel

class PrimaryOrderComparator : Comparator<SaleModel> {
    override fun compare(first: SaleModel, second: SaleModel): Int {
        return compareValues(first.hasValidEnd, second.hasValidEnd)
    }
}
