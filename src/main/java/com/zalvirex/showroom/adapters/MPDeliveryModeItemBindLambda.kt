package com.zalvirex.showroom.adapters

import unnamed.DeliveryModeBinding
import unnamed.MPDeliveryModeItem

class MPDeliveryModeItemBindLambda (
    private val owner: MPDeliveryModeItem
) : Function1<DeliveryModeBinding, Unit> {
    /**
     * Selection is read from the delivery mode itself, not from the item.
     */
    override fun invoke(binding: DeliveryModeBinding) {
        binding.setDeliveryMode(owner.deliveryMode)
        binding.setSelected(owner.deliveryMode.selected)
    }
}
