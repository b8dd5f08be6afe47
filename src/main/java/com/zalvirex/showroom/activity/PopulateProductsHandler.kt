/*
 * Handles merged products data for a ProductsFragment in one of two ways. When the products model
 * flags an active disclaimer, it opens the disclaimer route through Vortex. Otherwise it passes
 * the data to the fragment to display. The receiver must be a ProductsFragment, or the cast
 * throws.
 */
package com.zalvirex.showroom.activity

import androidx.core.os.bundleOf
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.Vortex
import unnamed.ToastHelper
import unnamed.ProductsMergedData
import unnamed.VxTransactionHandler

class PopulateProductsHandler(private val receiver: Any) :
     Function1<ProductsMergedData, Unit> {

    override fun invoke(mergedData: ProductsMergedData) {
        val fragment = this.receiver as ProductsFragment
        // A disclaimer has to be shown before the products are displayed
        if (mergedData.productsModel.isDisclaimerTypeActive) {
            // The route comes from a string resource, and the disclaimer travels with a fixed id
            // of 1 in the Vortex extra bundle. In this branch, displayProducts is not called.
            val promise = Vortex.get(fragment.getString(R.string.ROUTE_SRP_APP_DISCLAIMER))
                .setExtras(
                    "com.cybevel.vortex.EXTRA_BUNDLE",
                    bundleOf(
                        "com.zalvirex.showroom.EXTRA_DISCLAIMER" to mergedData.productsModel.disclaimer,
                        "com.zalvirex.showroom.EXTRA_ID" to 1
                    )
                )
                .from(fragment)
                .done(VxTransactionHandler)
            // The route's promise is handed to ToastHelper together with the fragment's activity.
            ToastHelper.showOnFailure(fragment.activity, promise)
        } else {
            fragment.displayProducts(mergedData)
        }
    }
}
