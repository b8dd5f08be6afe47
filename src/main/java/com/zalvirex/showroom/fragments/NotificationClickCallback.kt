package com.zalvirex.showroom.fragments

class NotificationClickCallback(private val owner: DeliveryFragment) : () -> Unit {
    override fun invoke() {
        // A notification tap only clears deliveryCallback; nothing else changes.
        owner.deliveryCallback = null
    }
}
