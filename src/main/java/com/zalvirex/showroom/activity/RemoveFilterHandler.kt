package com.zalvirex.showroom.activity

import com.zalvirex.showroom.androidviewmodels.ProductsAndroidViewModel
import com.cybevel.core.exposed.models.SearchFilter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to ProductsAndroidViewModel.removeFilter. Unlike the other handlers, its
 * receiver is the view model, not the fragment.
 */
class RemoveFilterHandler(
    boundReceiver: Any
) : FunctionReferenceImpl(1, boundReceiver, ProductsAndroidViewModel::class.java, "removeFilter",
    "removeFilter(Lcom/cybevel/core/exposed/models/SearchFilter;)V", 0),
    Function1<SearchFilter, Unit> {

    override fun invoke(filter: SearchFilter) {
        (this.receiver as ProductsAndroidViewModel).removeFilter(filter)
    }
}
