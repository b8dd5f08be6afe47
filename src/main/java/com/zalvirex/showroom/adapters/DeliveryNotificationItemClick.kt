/*
 * Forwards a click to the item's deliveryNotificationClick callback, passing the item's
 * notification.
 */
package com.zalvirex.showroom.adapters

import unnamed.DeliveryNotificationItem2

internal class DeliveryNotificationItemClick(
    private val item: DeliveryNotificationItem2
) : () -> Unit {

    override fun invoke() {
        item.deliveryNotificationClick.invoke(item.notification)
    }
}
