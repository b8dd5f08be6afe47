/*
 * Binds a section row with an optional icon and a single line that joins a bold title prefix to
 * the block text.
 */
package com.zalvirex.showroom.adapters

import android.view.View.GONE
import android.view.View.VISIBLE
import com.cybevel.holo2.exposed.with
import unnamed.HoloLayoutBinding2
import unnamed.MoveForwardSectionItem
import unnamed.fromHtml2
import unnamed.wrapBold

internal class ProductSectionBlockMoveForwardBind(private val item: MoveForwardSectionItem) :
    (HoloLayoutBinding2) -> Unit {

    override fun invoke(binding: HoloLayoutBinding2) {
        binding.run {
            holoView.visibility = if (item.block.icon.isNullOrEmpty()) GONE else VISIBLE
            holoView.with(item.fragment).load(item.block.icon)
            // The prefix is built first, and takeIf drops it when the title is null or empty,
            // while listOfNotNull drops a null text. For example, title "Delivery" with text
            // "Free" joins to wrapBold("Delivery : ") followed by "Free" before the HTML
            // conversion.
            titleText.text = listOfNotNull((item.block.title + " : ").wrapBold().takeIf { !item.block.title.isNullOrEmpty() }, item.block.text).joinToString("")
                .fromHtml2()
            // The line is hidden only when both the title and the text are null or empty.
            titleText.visibility =
                if (item.block.text.isNullOrEmpty() && item.block.title.isNullOrEmpty()) GONE else VISIBLE
        }
    }

}
