/*
 * Gives the navigation action from the account advantages screen to the sponsorship screen, with
 * no arguments; the private constructor leaves only the companion factory.
 */
package com.zalvirex.showroom.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvirex.showroom.R

class AccountAdvantagesFragmentDirections private constructor() {
  companion object {
    fun actionAccountAdvantagesFragmentToSponsorshipFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_account_advantages_fragment_to_sponsorship_fragment)
  }
}
