/*
 * Binds an order section row: the content goes to the subtitle, the title is passed through
 * fromHtml2, the title's visibility follows hasContent, and a ClickActionListener handles taps on
 * the root.
 */
package com.zalvirex.showroom.adapters

import unnamed.ClickActionListener
import unnamed.OrderSectionBinding
import unnamed.OrderSectionListItem
import unnamed.fromHtml2
import unnamed.toggleVisibility

internal class OrderSectionBindBlock(private val orderSectionListItem: OrderSectionListItem) : (OrderSectionBinding) -> Unit {
    override fun invoke(binding: OrderSectionBinding) {
        val section = orderSectionListItem.section
        binding.orderSubtitle.text = section.content
        binding.orderTitle.toggleVisibility(section.hasContent)
        binding.orderTitle.text = section.title.fromHtml2()
        binding.rootView.setOnClickListener(ClickActionListener(orderSectionListItem, binding))
    }
}
