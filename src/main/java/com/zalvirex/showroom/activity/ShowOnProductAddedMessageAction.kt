package com.zalvirex.showroom.activity

import android.view.View
import com.cybevel.vortex.exposed.Vortex
import unnamed.ToastHelper
import unnamed.VxTransactionHandler

class ShowOnProductAddedMessageAction(private val fragment: ProductFragment) : Function1<View, Unit> {
    /**
     * view.context is never null, unlike fragment.context, which other handlers check before use.
     * A marketplace product (MPProductActivity) went into the marketplace cart, which opens then.
     */
    override fun invoke(view: View) {
        ToastHelper.showOnFailure(
            view.context,
            Vortex.get(fragment.getString(if (fragment.viewModel.isMarketplace) com.zalvirex.showroom.R.string.ROUTE_SRP_APP_MP_CART else com.zalvirex.showroom.R.string.ROUTE_SRP_APP_CART))
                .from(fragment)
                .done(VxTransactionHandler)
        )
    }
}
