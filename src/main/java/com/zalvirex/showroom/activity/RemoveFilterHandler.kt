/*
 * Passes a filter to ProductsAndroidViewModel.removeFilter. The receiver must be that view model,
 * or the cast throws.
 */
package com.zalvirex.showroom.activity

import com.zalvirex.showroom.androidviewmodels.ProductsAndroidViewModel
import com.cybevel.core.exposed.models.SearchFilter

class RemoveFilterHandler(private val receiver: Any) : Function1<SearchFilter, Unit> {

    override fun invoke(filter: SearchFilter) {
        (this.receiver as ProductsAndroidViewModel).removeFilter(filter)
    }
}
