/*
 * Holds navigation directions for the personal information screen. The private constructor
 * prevents instantiation, and each companion factory returns an argument-free NavDirections for
 * one navigation action id.
 */
package com.zalvirex.showroom.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvirex.showroom.R

class PersonalInformationsFragmentDirections private constructor() {
    companion object {
        fun actionPersonnalInfoFragmentToTermsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_personnal_info_fragment_to_terms_fragment)

        fun actionPersonnalInfoFragmentToPasswordFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_personnal_info_fragment_to_password_fragment)
    }
}
