/*
 * Builds NavDirections for three navigation actions leaving the login screen. Each wraps one
 * action id in ActionOnlyNavDirections, so no arguments travel with them, and the private
 * constructor leaves only the companion functions usable.
 */
package com.zalvirex.showroom.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvirex.showroom.R

class LoginFragmentDirections private constructor() {
    companion object {
        fun actionLoginToSignUp(): NavDirections =
            ActionOnlyNavDirections(R.id.action_login_to_sign_up)

        fun actionLoginToRecovery(): NavDirections =
            ActionOnlyNavDirections(R.id.action_login_to_recovery)

        fun actionLoginFragmentToSignUpFormFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loginFragment_to_signUpFormFragment)
    }
}
