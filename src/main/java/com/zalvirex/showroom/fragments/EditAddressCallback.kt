/*
 * Wraps the fragment's address-edit action as a no-argument function for listeners.
 */
package com.zalvirex.showroom.fragments

class EditAddressCallback(private val receiver: DeliveryFragment) : () -> Unit {
    override fun invoke() = receiver.editAddress()
}
