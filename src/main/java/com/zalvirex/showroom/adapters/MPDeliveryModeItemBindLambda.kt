package com.zalvirex.showroom.adapters

import unnamed.DeliveryModeBinding
import unnamed.MPDeliveryModeItem

internal class MPDeliveryModeItemBindLambda (
    private val owner: MPDeliveryModeItem
) : Function1<DeliveryModeBinding, Unit> {
    /**
     * The relay flag, which picks the icon, is read from the delivery mode itself, not from the item.
     */
    override fun invoke(binding: DeliveryModeBinding) {
        binding.setDeliveryInfo(owner.deliveryMode)
        binding.setRelayDelivery(owner.deliveryMode.isRelay)
    }
}
