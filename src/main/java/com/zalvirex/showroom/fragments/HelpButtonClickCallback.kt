/*
 * Handles a help button tap on DeliveryFragment by logging and tagging the event, then running the
 * button's action through Vortex.
 */
package com.zalvirex.showroom.fragments

import com.cybevel.core.exposed.models.Button
import com.cybevel.vortex.exposed.Vortex
import unnamed.ToastHelper
import unnamed.VxTransactionHandler
import unnamed.pulsarManager

class HelpButtonClickCallback(private val receiver: DeliveryFragment) : (Button) -> Unit {
    override fun invoke(button: Button) {
        // Nothing is logged or run when the fragment has no context.
        receiver.context?.run {
            pulsarManager.log("DeliveryFragment - onHelpClicked")
            pulsarManager.tag("FIREBASE_DELIVERY_HELP")
            receiver.activity?.run {
                // The action is resolved from the activity and completed with
                // VxTransactionHandler; its result goes to ToastHelper.showOnFailure.
                ToastHelper.showOnFailure(
                    this,
                    Vortex.get(button.action).from(this)
                        .done(VxTransactionHandler)
                )
            }
        }
    }
}
