/*
 * Shows a return-fees string in a cancelable dialog with a single OK button on DeliveryFragment.
 */
package com.zalvirex.showroom.fragments

import androidx.appcompat.app.AlertDialog
import com.zalvirex.showroom.extensions.showIfAlive
import unnamed.CancelDialogClickListener
import unnamed.pulsarManager

class ReturnFeesClickCallback(private val receiver: DeliveryFragment) : (String) -> Unit {
    override fun invoke(fees: String) {
        // The log call runs before the context check, so the tap is logged even when no dialog can
        // be shown.
        pulsarManager.log("DeliveryFragment - deliveryReturnFeesOnClickListener")
        receiver.context?.run {
            // The fees string is the dialog's whole message, and OK uses
            // CancelDialogClickListener.instance.
            AlertDialog.Builder(this)
                .setMessage(fees)
                .setPositiveButton(
                    getString(android.R.string.ok),
                    CancelDialogClickListener.instance
                )
                .setCancelable(true)
                .create().showIfAlive()
        }
    }
}
