/*
 * Supplies fixed navigation actions out of the account screen. Each factory wraps one action id in
 * an ActionOnlyNavDirections with no arguments, and the private constructor leaves the companion
 * as the only entry point.
 */
package com.zalvirex.showroom.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvirex.showroom.R

class AccountFragmentDirections private constructor() {
    companion object {
        fun actionAccountFragmentToPersonnalInfoFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_account_fragment_to_personnal_info_fragment)

        fun actionAccountFragmentToAddresses(): NavDirections =
            ActionOnlyNavDirections(R.id.action_account_fragment_to_addresses)
    }
}
