/*
 * Opens the delivery map for an option's relay through the navigation graph. It passes false, the
 * relay id, the selected address id and the fragment's mode type.
 */
package com.zalvirex.showroom.fragments

import androidx.navigation.fragment.findNavController
import unnamed.DeliveryOptionViewModel

class ShowRelayInfoCallback(private val receiver: DeliveryFragment) : (DeliveryOptionViewModel) -> Unit {
    override fun invoke(option: DeliveryOptionViewModel) {
        // The entry keyed -2L is removed from selectedDeliveries before the map opens.
        receiver.viewModel.selectedDeliveries.remove(-2L)

        val mapDirections = DeliveryFragmentDirections.actionDeliveryFragmentToDeliveryMapFragment(
            false,
            option.relayId,
            receiver.viewModel.selectedAddressId ?: -1L,
            receiver.mode.type)
        // When no address id is selected, -1 is passed as the address argument.
        receiver.findNavController().navigate(mapDirections)
    }
}
