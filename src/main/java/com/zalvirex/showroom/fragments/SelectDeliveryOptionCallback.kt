/*
 * Forwards a chosen delivery option and its Long key to the fragment's selectOption handler.
 */
package com.zalvirex.showroom.fragments

import unnamed.DeliveryOptionViewModel

class SelectDeliveryOptionCallback(private val receiver: DeliveryFragment) : (DeliveryOptionViewModel, Long) -> Unit {
    override fun invoke(option: DeliveryOptionViewModel, key: Long) = receiver.selectOption(option, key)
}
