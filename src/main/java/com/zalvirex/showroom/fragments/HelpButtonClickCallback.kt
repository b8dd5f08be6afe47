package com.zalvirex.showroom.fragments

import com.cybevel.core.exposed.models.Button
import com.cybevel.vortex.exposed.Vortex
import unnamed.ToastHelper
import unnamed.VxTransactionHandler
import unnamed.pulsar

class HelpButtonClickCallback(private val receiver: DeliveryFragment) : (Button) -> Unit {
    override fun invoke(button: Button) {
        // When the fragment has no context or activity, nothing is logged or shown.
        receiver.context?.run {
            pulsar.log("DeliveryFragment - onHelpClicked")
            pulsar.tag("FIREBASE_DELIVERY_HELP")
            receiver.activity?.run {
                // The dialog comes from the button's action, resolved through Vortex.
                ToastHelper.attach(
                    this,
                    Vortex.get(button.action).from(this)
                        .done(VxTransactionHandler)
                )
            }
        }
    }
}
