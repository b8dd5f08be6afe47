/*
 * Fills a notification banner from item.notification. The learn-more text is underlined and its
 * visibility follows item.highlighted, the title becomes the info text, and clicks on the
 * underlined text go to DeliveryNotificationItemClick. It ends with a top margin of 16 passed
 * through dpToPx.
 */
package com.zalvirex.showroom.adapters

import android.view.ViewGroup
import com.zalvirex.showroom.extensions.dpToPx
import unnamed.DeliveryNotificationBinding
import unnamed.DeliveryNotificationItem2

internal class DeliveryNotificationItemBind(
    private val item: DeliveryNotificationItem2
) : (DeliveryNotificationBinding) -> Unit {

    override fun invoke(binding: DeliveryNotificationBinding) {
        binding.banner.setInfoUnderLinedText(item.notification.learnMore)
        binding.banner.setVisibilityInfoUnderLinedText(item.highlighted)
        binding.banner.setInfoText(item.notification.title)
        binding.banner.setOnUnderLinedTextClick(DeliveryNotificationItemClick(item))
        val params: ViewGroup.LayoutParams = binding.banner.layoutParams as ViewGroup.MarginLayoutParams
        (params as ViewGroup.MarginLayoutParams).topMargin = binding.root.context.dpToPx(16)
        // Writing the params back applies the margin, which is 16 here against 8 in
        // DeliveryMixNotificationItemBind.
        binding.banner.layoutParams = params
    }
}
