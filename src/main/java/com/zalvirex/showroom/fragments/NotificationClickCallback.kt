/*
 * Opens a bottom sheet with more about a delivery notification and tracks it in the fragment's
 * deliveryCallback field. NotificationClickCallback sets that field to the new sheet, and
 * NotificationClick, handed to the sheet, sets it back to null when invoked.
 */
package com.zalvirex.showroom.fragments

import com.zalvirex.showroom.extensions.dismissFragmentSafely
import com.zalvirex.showroom.extensions.showFragmentSafely
import com.cybevel.core.exposed.models.DeliveryNotification
import unnamed.DeliveryNotificationMoreBottomSheet
import unnamed.pulsarManager

class NotificationClick(private val owner: DeliveryFragment) : () -> Unit {
    override fun invoke() {
        owner.deliveryCallback = null
    }
}

class NotificationClickCallback(private val receiver: DeliveryFragment) : (DeliveryNotification) -> Unit {
    override fun invoke(notification: DeliveryNotification) {
        pulsarManager.log("DeliveryFragment - More Notification BottomSheet")
        // Any sheet still recorded is dismissed before it is replaced, so repeated clicks do not
        // stack sheets.
        receiver.deliveryCallback?.dismissFragmentSafely(receiver.childFragmentManager)
        DeliveryNotificationMoreBottomSheet(notification, NotificationClick(receiver)).apply {
            // The sheet is recorded before it is shown, so the next click can dismiss it.
            receiver.deliveryCallback = this
            showFragmentSafely(receiver.childFragmentManager, "DeliveryMoreNotification")
        }
    }
}
