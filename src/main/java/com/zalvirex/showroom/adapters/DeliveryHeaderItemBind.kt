/*
 * Binds a delivery header row. The state badge gets the info label, the subtitle gets the info
 * name, and the badge background is green or black with rounded top corners, chosen by
 * item.isGreen.
 */
package com.zalvirex.showroom.adapters

import android.view.View
import com.zalvirex.showroom.R
import unnamed.DeliveryHeaderBinding
import unnamed.DeliveryHeaderItem

internal class DeliveryHeaderItemBind(
    private val item: DeliveryHeaderItem
) : (DeliveryHeaderBinding) -> Unit {

    override fun invoke(binding: DeliveryHeaderBinding) {
        binding.mpDeliveryState.text = item.info.label
        binding.subtitleText.text = item.info.name
        // The mpDeliveryState badge shows the label text and is hidden unless hasLabel.
        binding.mpDeliveryState.visibility = if (item.info.hasLabel) View.VISIBLE else View.GONE
        // Both branches set a background, so rebinding the same views always replaces the previous
        // colour.
        val green = item.isGreen
        binding.mpDeliveryState.setBackgroundResource(
            (
                if (green) (
                    R.drawable.background_green_top_round
                ) else R.drawable.background_black_top_round
                )
        )
    }
}
