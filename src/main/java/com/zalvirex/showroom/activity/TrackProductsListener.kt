/*
 * Passes the list to the view model's trackProductList, keeping only ProductViewModel items and
 * skipping the call when the fragment has no context.
 */
package com.zalvirex.showroom.activity

import com.zalvirex.showroom.viewmodels.ProductViewModel
import kotlin.jvm.internal.Lambda

internal class TrackProductsListener(private val fragment: ProductsFragment) : (List<*>) -> Unit, Lambda<Unit>(1) {
    override fun invoke(products: List<*>) {
        fragment.context?.let { fragment.viewModel.trackProductList(it, products.filterIsInstance<ProductViewModel>()) }
    }

}
