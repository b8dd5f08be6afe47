/*
 * Builds navigation directions for the address list's detail and geo actions. Neither carries
 * arguments, so callers needing extras navigate by action id with their own Bundle.
 */
package com.zalvirex.showroom.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvirex.showroom.R

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class AddressListFragmentDirections private constructor() {
    companion object {
        fun actionAddressFragmentListToAddressFragmentDetail(): NavDirections = ActionOnlyNavDirections(R.id.action_address_fragment_list_to_address_fragment_detail)

        fun actionAddressFragmentListToAddressFragmentGeo(): NavDirections = ActionOnlyNavDirections(R.id.action_address_fragment_list_to_address_fragment_geo)
    }
}
