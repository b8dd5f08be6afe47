/*
 * Exposes the fragment's addresses-sheet opener as a no-argument function value.
 */
package com.zalvirex.showroom.fragments

class AddressesClickCallback(private val receiver: DeliveryFragment) : () -> Unit {
    override fun invoke() = receiver.showAddressesSheet()
}
