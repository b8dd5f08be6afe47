/*
 * Supplies the navigation action from address detail to the address list, with no arguments; the
 * private constructor leaves only the factory.
 */
package com.zalvirex.showroom.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvirex.showroom.R

class AddressDetailFragmentDirections private constructor() {
    companion object {
        fun actionAddressFragmentDetailToAddressFragmentList(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_address_fragment_detail_to_address_fragment_list)
        }
    }
}
