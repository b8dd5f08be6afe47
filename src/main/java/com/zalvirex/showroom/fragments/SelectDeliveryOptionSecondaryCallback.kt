/*
 * Passes the chosen option and its Long key to selectOption, like SelectDeliveryOptionCallback.
 */
package com.zalvirex.showroom.fragments

import unnamed.DeliveryOptionViewModel

class SelectDeliveryOptionSecondaryCallback(private val receiver: DeliveryFragment) : (DeliveryOptionViewModel, Long) -> Unit {
    override fun invoke(option: DeliveryOptionViewModel, key: Long) = receiver.selectOption(option, key)
}
