package com.zalvirex.showroom.adapters

import unnamed.DeliveryNotificationItem

internal class DeliveryNotificationItemClick(
    private val item: DeliveryNotificationItem
) : () -> Unit {

    override fun invoke() {
        // Forwards the notification to the item's callback; nothing is kept here.
        item.deliveryNotificationClick.invoke(item.notification)
    }
}
