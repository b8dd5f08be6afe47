package com.zalvirex.showroom.activity

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.SnackbarUtils.showSnackbar
import unnamed.SnackbarUtils

class ShowOnProductAddedMessageFunction(receiver: Any): FunctionReferenceImpl(0, receiver, ProductFragment::class.java, "showOnProductAddedMessage", "showOnProductAddedMessage()V", 0), Function0<Unit> {
    override fun invoke() {
        val fragment = receiver as ProductFragment
        val binding = fragment.binding!!
        val message = fragment.getString(com.zalvirex.showroom.R.string.product_cart_add_success)
        val action = fragment.getString(com.zalvirex.showroom.R.string.cart_title)
        // The message confirms the cart addition, and the action label opens the cart via
        // ShowOnProductAddedMessageAction. binding!! throws if binding is null.
        binding.coordinatorLayout.showSnackbar(message, action, 0, false, ShowOnProductAddedMessageAction(fragment), 12)
    }
}
