/*
 * Shows a section block's title and text, each converted from HTML, in separate views.
 */
package com.zalvirex.showroom.adapters

import android.view.View.GONE
import android.view.View.VISIBLE
import unnamed.ProductBlockItem2
import unnamed.TwoTextBinding
import unnamed.fromHtml2

internal class ProductSectionBlockBind(private val item: ProductBlockItem2) :
    (TwoTextBinding) -> Unit {
    override fun invoke(binding: TwoTextBinding) {
        binding.run {
            titleView.text = item.block.title.fromHtml2()
            // A null or empty value hides its view with GONE, which takes no space, so a block
            // with only text leaves no blank title line.
            titleView.visibility =
                if (item.block.title.isNullOrEmpty()) GONE else VISIBLE
            contentView.text = item.block.text.fromHtml2()
            contentView.visibility = if (item.block.text.isNullOrEmpty()) GONE else VISIBLE
        }
    }
}
