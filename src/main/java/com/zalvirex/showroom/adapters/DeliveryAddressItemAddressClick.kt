/*
 * Toggles the footer of a delivery address card, keeps the title chevron in step with it, and
 * sends an analytics event when the footer ends up gone.
 */
package com.zalvirex.showroom.adapters

import android.view.View
import com.zalvirex.showroom.R
import com.zalvirex.showroom.tracking.SDKTracker
import unnamed.ButtonCardBinding
import unnamed.setEndDrawable

internal object DeliveryAddressItemAddressClick : (ButtonCardBinding) -> Unit {

    override fun invoke(binding: ButtonCardBinding) {
        val footerBinding = binding.footer
        // Expands or collapses the address details
        val isVisible = footerBinding.root.visibility == View.VISIBLE
        footerBinding.root.visibility = if (!isVisible) View.VISIBLE else View.GONE
        // The branch follows the visibility just written. A footer that was VISIBLE becomes GONE,
        // gets the expand-more chevron and records the event. Any other starting state, including
        // INVISIBLE, becomes VISIBLE.
        val visible = footerBinding.root.visibility == View.VISIBLE
        if (visible) {
            binding.titleText.setEndDrawable(R.drawable.ic_chevron_expand_less)
        } else if (!visible) {
            binding.titleText.setEndDrawable(R.drawable.ic_chevron_expand_more)
            SDKTracker.analyticsEventTracker(
                "tunnel",
                "livraison",
                "voir adresse"
            )
        }
    }
}
