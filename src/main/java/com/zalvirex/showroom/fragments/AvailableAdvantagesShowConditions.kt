/*
 * Opens a bottom sheet with an advantage's conditions from the available-advantages screen. Any
 * sheet this function stored in listener is dismissed first, so repeated taps do not stack sheets.
 * The title and description are passed as arguments and are null when the advantage has no
 * description.
 */
package com.zalvirex.showroom.fragments

import androidx.core.os.bundleOf
import com.zalvirex.showroom.extensions.dismissFragmentSafely
import com.zalvirex.showroom.extensions.showFragmentSafely
import unnamed.AvailableAdvantagesFragment
import unnamed.AdvantageViewModel
import unnamed.AdvantagesListener

internal fun AvailableAdvantagesFragment.showAdvantageConditions(advantage: AdvantageViewModel) {
    listener?.let {
        it.dismissFragmentSafely(childFragmentManager)
    }
    listener = AdvantagesListener().apply {
        arguments = bundleOf("com.zalvirex.showroom.EXTRA_ADVANTAGE_CONDITIONS_TITLE" to advantage.description?.title,
            "com.zalvirex.showroom.EXTRA_ADVANTAGE_CONDITIONS_DESC" to advantage.description?.description)
    }
    listener!!.showFragmentSafely(childFragmentManager, "AdvantageConditionsBottomSheet")
}
