/*
 * Sets the banner's info text from the item title and gives the banner a top margin of 8 passed
 * through dpToPx.
 */
package com.zalvirex.showroom.adapters

import android.view.ViewGroup
import com.zalvirex.showroom.extensions.dpToPx
import unnamed.DeliveryNotificationItem
import unnamed.DeliveryNotificationBinding

internal class DeliveryMixNotificationItemBind(
    private val item: DeliveryNotificationItem
) : (DeliveryNotificationBinding) -> Unit {

    override fun invoke(binding: DeliveryNotificationBinding) {
        binding.banner.setInfoText(item.title)
        val params: ViewGroup.LayoutParams = binding.banner.layoutParams as ViewGroup.MarginLayoutParams
        (params as ViewGroup.MarginLayoutParams).topMargin = binding.root.context.dpToPx(8)
        // Writing the params back applies the new margin. The cast throws ClassCastException if
        // the banner's params are not MarginLayoutParams.
        binding.banner.layoutParams = params
    }
}
