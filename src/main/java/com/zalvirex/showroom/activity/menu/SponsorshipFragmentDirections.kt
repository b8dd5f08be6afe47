/*
 * Builds the navigation action from the sponsorship screen to the detail screen, with no
 * arguments. The private constructor means only the companion is used.
 */
package com.zalvirex.showroom.activity.menu

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zalvirex.showroom.R

class SponsorshipFragmentDirections private constructor() {
    companion object {
        fun actionSponsorshipFragmentToSponsorshipDetailFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_sponsorship_fragment_to_sponsorship_detail_fragment)
    }
}
