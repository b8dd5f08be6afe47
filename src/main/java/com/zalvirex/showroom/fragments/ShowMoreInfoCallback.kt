/*
 * Opens a ProductUrlBottomSheet in the fragment's child manager to show a delivery option's
 * more-info action URL.
 */
package com.zalvirex.showroom.fragments

import androidx.core.os.bundleOf
import com.zalvirex.showroom.extensions.showFragmentSafely
import unnamed.DeliveryOptionViewModel

class ShowMoreInfoCallback(private val receiver: DeliveryFragment) : (DeliveryOptionViewModel) -> Unit {
    override fun invoke(option: DeliveryOptionViewModel) {
        val dialog = ProductUrlBottomSheet().apply {
            // The URL argument is null when the option has no moreInfos, but it is still put into
            // the bundle.
            arguments = bundleOf("com.zalvirex.showroom.EXTRA_URL" to option.moreInfos?.action)
        }
        dialog.showFragmentSafely(receiver.childFragmentManager, "DELIVERY_OPTION_MORE_INFOS_DIALOG")
    }
}
