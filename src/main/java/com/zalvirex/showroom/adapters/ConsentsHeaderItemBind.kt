/*
 * Fills a consents header row from one item and wires its two text views to click delegates that
 * share that item.
 */
package com.zalvirex.showroom.adapters

import unnamed.ClickDelegate
import unnamed.ConsentsHeaderBinding
import unnamed.ConsentsHeaderItem

internal class ConsentsHeaderItemBind(
    private val item: ConsentsHeaderItem
) : (ConsentsHeaderBinding) -> Unit {

    override fun invoke(binding: ConsentsHeaderBinding) {
        binding.setItem(item.message)
        // The two delegates differ only by the 0 or 1 passed with the item.
        binding.mmessageText.setOnClickListener(ClickDelegate(item, 0))
        binding.mconsentText.setOnClickListener(ClickDelegate(item, 1))
    }
}
