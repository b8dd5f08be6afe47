/*
 * Offers the two argument-free navigation actions leaving the sign-up screen, to login and to the
 * sign-up form.
 */
package com.zalvirex.showroom.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvirex.showroom.R

class SignUpFragmentDirections private constructor() {
    companion object {
        fun actionSignUpToLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_sign_up_to_login)

        fun actionSignUpToSignUpForm(): NavDirections = ActionOnlyNavDirections(R.id.action_sign_up_to_sign_up_form)
    }
}
