/*
 * Takes a boolean result from DeliveryFragment and, when it is true, opens address creation with
 * values read from the fragment's view model and mode.
 */
package com.zalvirex.showroom.fragments

import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.zalvirex.showroom.R

class CheckAddressCallback(private val receiver: DeliveryFragment) : (Boolean) -> Unit {
    override fun invoke(showAddresses: Boolean) {
        // A false value does nothing, leaving the user on the delivery screen.
        if (showAddresses) {
            // The arguments are passed by position and must match the order the navigation action
            // declares.
            val action = DeliveryFragmentDirections.actionDeliveryFragmentToAddressCreation(
                true,
                receiver.viewModel.isFreeShipping(),
                "delivery",
                -1L,
                receiver.viewModel.marketplaceMode,
                false,
                null,
                -1L,
                receiver.mode.type,
            )
            // Popping up to delivery_fragment inclusively removes it from the back stack, so Back
            // from address creation does not return to it.
            val options = NavOptions.Builder()
                .setPopUpTo(R.id.delivery_fragment, true).build()
            receiver.findNavController().navigate(action, options)
        }
    }
}
