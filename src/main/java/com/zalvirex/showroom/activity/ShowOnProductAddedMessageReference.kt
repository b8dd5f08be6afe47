/*
 * Shows the product_cart_add_success snackbar on the products fragment. Its action opens the cart
 * route through Vortex and passes the resulting promise to ToastHelper with the tapped view's
 * context.
 */
package com.zalvirex.showroom.activity

import com.zalvirex.showroom.R
import unnamed.SnackbarUtils.showActionSnackbar
import com.cybevel.vortex.exposed.Vortex
import unnamed.ToastHelper
import unnamed.SnackbarUtils
import unnamed.VxTransactionHandler

internal class ShowOnProductAddedMessageReference(private val receiver: ProductsFragment) : () -> Unit {
    override fun invoke() {
        // The binding must be non-null here, so this must run while the fragment's view exists.
        with(receiver.binding!!) {
            coordinatorLayout.showActionSnackbar(
                receiver.getString(R.string.product_cart_add_success),
                receiver.getString(R.string.cart_title),
                action = {
                    val promise = Vortex.from(
                        Vortex.get(receiver.getString(R.string.ROUTE_SRP_APP_CART)),
                        receiver
                    )
                        .done(VxTransactionHandler)
                    ToastHelper.showOnFailure(it.context, promise)
                }
            )
        }
    }

}
