package com.zalvirex.showroom.adapters

import unnamed.DeliveryHelpButtonItem
import unnamed.ItemDeliveryReturnFeesBinding
import unnamed.ReturnFeesClickListener

internal class DeliveryHelpButtonItemBind(
    private val item: DeliveryHelpButtonItem
) : (ItemDeliveryReturnFeesBinding) -> Unit {

    override fun invoke(binding: ItemDeliveryReturnFeesBinding) {
        binding.helpText.text = item.helpButton.label
        // The whole row is clickable, not just the help text.
        binding.root.setOnClickListener(ReturnFeesClickListener(item))
    }
}
