package com.zalvirex.showroom.activity

import android.view.View
import com.cybevel.vortex.exposed.Vortex
import unnamed.BundleFactory2
import unnamed.ToastHelper
import unnamed.VxTransactionHandler

/**
 * Click handler that opens the favorites screen with the products tab preselected. The routing
 * result goes to ToastHelper.attach.
 */
class AddedToFavoritesAction(private val fragment: ProductFragment) : Function1<View, Unit> {
        override fun invoke(view: View) {
            ToastHelper.showOnFailure(
                fragment.context,
                Vortex.get(fragment.getString(com.zalvirex.showroom.R.string.ROUTE_SRP_APP_MY_FAVORITES))
                    .setExtras("com.cybevel.vortex.EXTRA_BUNDLE", BundleFactory2.create("com.zalvirex.showroom.EXTRA_TAB", "products"))
                    .from(fragment)
                    .done(VxTransactionHandler)
            )
        }
}
