/*
 * Gives the landing screen's two argument-free navigation actions, to login and to sign up, as
 * NavDirections built from action ids.
 */
package com.zalvirex.showroom.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvirex.showroom.R

class LandingFragmentDirections private constructor() {
  companion object {
    fun actionLandingToLogin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_landing_to_login)
  
    fun actionLandingToSignUp(): NavDirections =
        ActionOnlyNavDirections(R.id.action_landing_to_sign_up)
  }
}
