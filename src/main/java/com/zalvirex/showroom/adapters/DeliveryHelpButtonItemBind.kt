/*
 * Binds the delivery info row: the return-fees button shows the help label, and a click anywhere
 * on the root goes to ReturnFeesClickListener with the item.
 */
package com.zalvirex.showroom.adapters

import unnamed.DeliveryHelpButtonItem
import unnamed.DeliveryInfoBinding
import unnamed.ReturnFeesClickListener

internal class DeliveryHelpButtonItemBind(
    private val item: DeliveryHelpButtonItem
) : (DeliveryInfoBinding) -> Unit {

    override fun invoke(binding: DeliveryInfoBinding) {
        binding.btReturnFees.text = item.helpButton.label
        binding.root.setOnClickListener(ReturnFeesClickListener(item))
    }
}
