/*
 * Binds a delivery info banner by passing the item's text to setInfoText.
 */
package com.zalvirex.showroom.adapters

import unnamed.DeliveryInfoMixItem
import unnamed.DeliveryNotificationBinding

internal class DeliveryInfoMixItemBind(
    private val item: DeliveryInfoMixItem
) : (DeliveryNotificationBinding) -> Unit {

    override fun invoke(binding: DeliveryNotificationBinding) {
        binding.banner.setInfoText(item.text)
    }
}
