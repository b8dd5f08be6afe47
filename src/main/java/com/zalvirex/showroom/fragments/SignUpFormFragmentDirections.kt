/*
 * Offers the only navigation action from the sign-up form to the sign-up screen, as argument-free
 * NavDirections.
 */
package com.zalvirex.showroom.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvirex.showroom.R

class SignUpFormFragmentDirections private constructor() {
    companion object {
        fun actionSignUpFormToSignUp(): NavDirections = ActionOnlyNavDirections(R.id.action_sign_up_form_to_sign_up)
    }
}
