package com.zalvirex.showroom.fragments

import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.dismissFragmentSafely
import com.zalvirex.showroom.extensions.showFragmentSafely
import unnamed.MPDeliveryConfirmViewModel
import com.cybevel.vortex.exposed.Vortex
import unnamed.DeliveryInfo
import unnamed.DeliverySummaryBottomSheet2
import unnamed.MpDeliveryAlertDialogFragment
import unnamed.VxTransactionHandler
import unnamed.createBooleanBundle
import unnamed.findBaseActivity
import unnamed.marketplaceCheckoutItemOf
import unnamed.ToastHelper
import unnamed.pulsarManager

/**
 * Reports marketplace checkout, then shows an alert, shows an order summary, or navigates to the
 * confirm action.
 */
class ProcessMPConfirmCallback(private val receiver: DeliveryFragment) : (MPDeliveryConfirmViewModel) -> Unit {
    override fun invoke(confirm: MPDeliveryConfirmViewModel) {
        // Analytics are sent only when a marketplace cart is loaded.
        receiver.viewModel.marketplaceCart?.run {
            val cartEvent = mapOf(
                "coupon" to joinPromoLabels(),
                "currency" to receiver.getString(R.string.currency_code),
                "value" to total,
                "shipping_tier" to receiver.viewModel.shippingTier())

            val items = receiver.context?.let { context ->
                productItems.mapIndexed { index, item -> marketplaceCheckoutItemOf(item, context, index = index) }
            } ?: emptyList()

            pulsarManager.checkout(1, items, cartEvent)
            pulsarManager.checkout(2, items, cartEvent)
        }

        when {
            // Branches are tried in order; hasAlert with a null alert shows nothing and skips the
            // other branches.
            confirm.hasAlert -> confirm.alert?.let { content ->
                pulsarManager.log("MPDeliveryFragment - alertDialog")
                // The dialog's callback finishes the hosting activity.
                MpDeliveryAlertDialogFragment(content) { receiver.findBaseActivity()?.finish() }
                    .showFragmentSafely(receiver.childFragmentManager, "DELIVERY_ALERT_DIALOG")
            }

            confirm.hasOrders -> confirm.summary.let { summary ->
                val deliveries = summary?.primary?.map { DeliveryInfo(it) }

                // Replaces any open summary sheet; a null summary gives null deliveries and null
                // texts.
                receiver.actionHandler?.dismissFragmentSafely(receiver.childFragmentManager)
                receiver.actionHandler = DeliverySummaryBottomSheet2(deliveries,
                    confirm.action,
                    summary?.secondary,
                    summary?.tertiary,
                    MPConfirmCallback(receiver)).apply {
                    showFragmentSafely(receiver.childFragmentManager, "MPDeliverySummaryBottomSheet")
                }
            }

            else -> receiver.context?.run {
                confirm.action?.let { action ->
                    receiver.viewModel.selectedAddressId = null
                    ToastHelper.showOnFailure(this, Vortex.get(action)
                        .setExtras("com.cybevel.vortex.EXTRA_BUNDLE", createBooleanBundle("com.zalvirex.showroom.EXTRA_IS_MARKETPLACE", true))
                        .from(this).done(VxTransactionHandler))
                }
            }
        }
    }
}
