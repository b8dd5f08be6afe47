/*
 * Handles a marketplace delivery confirmation. When a marketplace cart view model exists, it first
 * reports checkout steps 1 and 2 with the cart's promo labels, total and products. Then at most
 * one outcome follows. An alert dialog may appear whose callback finishes the hosting activity.
 * Otherwise a summary bottom sheet may list the returned orders. Failing both, it routes through
 * Vortex to the confirm action with a marketplace flag.
 */
package com.zalvirex.showroom.fragments

import androidx.core.os.bundleOf
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.formatNumber
import com.zalvirex.showroom.extensions.dismissFragmentSafely
import com.zalvirex.showroom.extensions.showFragmentSafely
import unnamed.MPDeliveryConfirmViewModel
import com.cybevel.vortex.exposed.Vortex
import unnamed.DeliveryInfo
import unnamed.DeliveryOrderSummaryModel
import unnamed.DeliverySummaryBottomSheet2
import unnamed.MPDeliveryAlertDialog
import unnamed.VxTransactionHandler
import unnamed.findBaseActivity
import unnamed.pulsarProduct
import unnamed.ToastHelper
import unnamed.pulsarManager

class ProcessMPConfirmCallback(private val receiver: DeliveryFragment) : (MPDeliveryConfirmViewModel) -> Unit {
    override fun invoke(confirm: MPDeliveryConfirmViewModel) {
        // When mpCartViewModel is null, analytics are skipped entirely, but the outcome below
        // still runs.
        receiver.viewModel.mpCartViewModel?.run {
            val cartEvent = mapOf(
                "coupon" to joinPromoLabels(),
                "currency" to receiver.getString(R.string.currency_code),
                "value" to getTotal(),
                "shipping_tier" to receiver.viewModel.shippingTier())

            // Items carry their list index as position. Without a context, the list is empty.
            val items = receiver.context?.let { context ->
                productItems.mapIndexed { index, item -> item.pulsarProduct(context, position = index) }
            } ?: emptyList()

            pulsarManager.checkout(1, items, cartEvent)
            pulsarManager.checkout(2, items, cartEvent)
        }

        when {
            // hasAlert is checked first. If it is true but alertModel is null, nothing is shown
            // and the later branches are not tried.
            confirm.hasAlert -> confirm.alertModel?.let { content ->
                pulsarManager.log("MPDeliveryFragment - alertDialog")
                MPDeliveryAlertDialog(content) { receiver.findBaseActivity()?.finish() }
                    .showFragmentSafely(receiver.childFragmentManager, "DELIVERY_ALERT_DIALOG")
            }

            // If the summary is missing, the deliveries and both totals stay null. Totals go
            // through formatNumber only when present.
            confirm.hasOrders -> confirm.confirm.summary.let { summary ->
                val deliveries = summary?.mpDeliveryOrders?.map { DeliveryInfo(DeliveryOrderSummaryModel(it)) }

                // The previous action sheet is dismissed so actionHandler tracks only the new one.
                // ClearMpConfirmCallback is handed to it.
                receiver.actionHandler?.dismissFragmentSafely(receiver.childFragmentManager)
                receiver.actionHandler = DeliverySummaryBottomSheet2(deliveries,
                    confirm.action,
                    summary?.totalOrder?.let { formatNumber(it) },
                    summary?.totalDelivery?.let { formatNumber(it) },
                    ClearMpConfirmCallback(receiver)).apply {
                    showFragmentSafely(receiver.childFragmentManager, "MPDeliverySummaryBottomSheet")
                }
            }

            else -> receiver.context?.run {
                // Nothing happens without a context or an action. The selected address id is
                // cleared only when routing is attempted.
                confirm.action?.let { action ->
                    receiver.viewModel.selectedAddressId = null
                    // The marketplace flag is nested inside a bundle stored under Vortex's
                    // extra-bundle key.
                    ToastHelper.showOnFailure(this, Vortex.get(action)
                        .setExtras("com.cybevel.vortex.EXTRA_BUNDLE", bundleOf("com.zalvirex.showroom.EXTRA_IS_MARKETPLACE" to true))
                        .from(this).done(VxTransactionHandler))
                }
            }
        }
    }
}
