package com.zalvirex.showroom.activity

import android.view.View
import androidx.core.os.bundleOf
import com.cybevel.vortex.exposed.Vortex
import unnamed.ToastHelper
import unnamed.ProductState
import unnamed.VxTransactionHandler

class CheckDisclaimerFunction(private val receiver: Any) : Function1<ProductState, Unit> {
    override fun invoke(p1: ProductState) {
        val fragment = receiver as ProductFragment
        val details = p1.details
        // binding is force-unwrapped, so this throws if the fragment's view binding is null when
        // product data arrives.
        val errorLayout = fragment.binding!!.retryLayout.errorLayout
        // Any earlier error layout is hidden as soon as product data arrives, whether the
        // disclaimer or the product is shown next.
        errorLayout.visibility = View.GONE
        // Products with a disclaimer open the disclaimer screen instead of being displayed directly
        if (details.hasDisclaimer) {
            ToastHelper.showOnFailure(
                fragment.activity,
                Vortex.get(fragment.getString(com.zalvirex.showroom.R.string.ROUTE_SRP_APP_DISCLAIMER))
                    .setExtras("com.cybevel.vortex.EXTRA_BUNDLE", bundleOf("com.zalvirex.showroom.EXTRA_DISCLAIMER" to details.disclaimer))
                    .from(fragment)
                    .done(VxTransactionHandler)
            )
        } else {
            fragment.displayProduct(p1)
        }
    }
}
