/*
 * Shows a snackbar confirming an add to cart. Its action is labelled with the cart title and runs
 * ShowOnProductAddedMessageAction to open the cart.
 */
package com.zalvirex.showroom.activity

import unnamed.SnackbarUtils.showActionSnackbar
import unnamed.SnackbarUtils

class ShowOnProductAddedMessageFunction(private val receiver: Any): Function0<Unit> {
    override fun invoke() {
        val fragment = receiver as ProductFragment
        // Unlike the nullable context checks in other handlers, binding!! throws when the binding
        // is null.
        val binding = fragment.binding!!
        val message = fragment.getString(com.zalvirex.showroom.R.string.product_cart_add_success)
        val action = fragment.getString(com.zalvirex.showroom.R.string.cart_title)
        binding.coordinatorLayout.showActionSnackbar(message, action, action = ShowOnProductAddedMessageAction(fragment))
    }
}
