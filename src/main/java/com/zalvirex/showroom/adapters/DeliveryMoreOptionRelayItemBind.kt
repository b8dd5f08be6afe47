/*
 * Binds the relay option row: its button's clicks go to ReturnFeesClickListener wrapping this
 * item, and nothing else on the binding changes.
 */
package com.zalvirex.showroom.adapters

import unnamed.DeliveryMoreOptionRelayBinding
import unnamed.DeliveryMoreOptionRelayItem
import unnamed.ReturnFeesClickListener

internal class DeliveryMoreOptionRelayItemBind(
    private val item: DeliveryMoreOptionRelayItem
) : (DeliveryMoreOptionRelayBinding) -> Unit {

    override fun invoke(binding: DeliveryMoreOptionRelayBinding) {
        binding.button.setOnClickListener(ReturnFeesClickListener(item))
    }
}
