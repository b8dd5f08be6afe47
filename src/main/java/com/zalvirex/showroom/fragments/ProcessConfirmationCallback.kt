/*
 * Reacts to a confirmed cart by reporting checkout analytics and then leaving the delivery step in
 * one of two ways. Outside marketplace mode it routes through Vortex to either the in-app delivery
 * summary route or the cart's payment URL, passing the routing result to
 * ToastHelper.showOnFailure. In marketplace mode it opens a delivery summary bottom sheet built
 * from the cart's vps entries. Routing and sheets depend on an attached context.
 */
package com.zalvirex.showroom.fragments

import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.dismissFragmentSafely
import com.zalvirex.showroom.extensions.showFragmentSafely
import unnamed.CartState
import com.cybevel.vortex.exposed.Vortex
import unnamed.DeliveryInfo
import unnamed.DeliverySummaryBottomSheet2
import unnamed.VxTransactionHandler
import unnamed.checkoutItemOf
import unnamed.ToastHelper
import unnamed.pulsarManager

class ProcessConfirmationCallback(private val receiver: DeliveryFragment) : (CartState) -> Unit {
    override fun invoke(cart: CartState) {
        // Coupon, currency, total and shipping tier form the event payload shared by both checkout
        // steps.
        val cartEvent = mapOf(
            "coupon" to cart.advantageDescriptions,
            "currency" to receiver.getString(R.string.currency_code),
            "value" to cart.totalAmount,
            "shipping_tier" to receiver.viewModel.shippingTier())

        // Each cart product becomes a checkout item tagged with its list position. Without an
        // attached context the list is empty, not null.
        val items = receiver.context?.let { context ->
            cart.products.mapIndexed { index, productViewModel ->
                checkoutItemOf(productViewModel.product, context, productViewModel.selectedOption, productViewModel.selectedOptionId, productViewModel.product.quantity, index)
            }
        } ?: emptyList()

        // Both checkout steps are reported, even without items
        pulsarManager.checkout(1, items, cartEvent)
        pulsarManager.checkout(2, items, cartEvent)

        // Without a context, nothing is routed or shown.
        receiver.context?.run {
            when {
                !receiver.viewModel.marketplaceMode -> when {
                    // displayRecap picks the summary route over going straight to the payment URL.
                    cart.displayRecap -> getString(R.string.ROUTE_SRP_APP_DELIVERY_SUMMARY)
                    else -> cart.paymentUrl
                }.let { path ->
                    ToastHelper.showOnFailure(this, Vortex.get(path).from(this).done(VxTransactionHandler))
                }

                else -> cart.vps.map { DeliveryInfo(it) }.let { deliveries ->
                    receiver.actionHandler?.dismissFragmentSafely(receiver.childFragmentManager)
                    // The previous action sheet is dismissed and replaced, so actionHandler holds
                    // only the newest summary. ClearConfirmationCallback is given to the new
                    // sheet.
                    receiver.actionHandler = DeliverySummaryBottomSheet2(deliveries,
                        cart.paymentUrl,
                        cart.totalText,
                        cart.shippingText,
                        ClearConfirmationCallback(receiver)).apply {
                        showFragmentSafely(receiver.childFragmentManager, "MPDeliverySummaryBottomSheet")
                    }
                }
            }
        }
    }
}
