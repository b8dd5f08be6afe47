/*
 * Binds a private copy row: it shows the section title and hands taps on the root to a
 * ClickHandler for this item.
 */
package com.zalvirex.showroom.adapters

import unnamed.ClickHandler
import unnamed.PrivateCopyItem
import unnamed.PrivateCopyItemBinding

internal class PrivateCopyItemBindBlock(private val privateCopyItem: PrivateCopyItem) : (PrivateCopyItemBinding) -> Unit {
    override fun invoke(binding: PrivateCopyItemBinding) {
        binding.titleView.text = privateCopyItem.section.title
        binding.root.setOnClickListener(ClickHandler(privateCopyItem))
    }
}
