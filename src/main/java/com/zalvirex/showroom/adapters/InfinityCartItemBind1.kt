/*
 * Binds an infinity cart row: it loads the media image through the item's fragment, shows the
 * condition as the title, resets the checkbox to unchecked, and gives the title and checkbox
 * listeners that differ only in the 0 or 1 argument.
 */
package com.zalvirex.showroom.adapters

import com.cybevel.holo2.exposed.with
import unnamed.ActionClickListener3
import unnamed.InfinityCartItem
import unnamed.InfinityCartItemBinding

class InfinityCartItemBind1(private val cartItem: InfinityCartItem) : (InfinityCartItemBinding) -> Unit {
    override fun invoke(binding: InfinityCartItemBinding) {
        val infinity = cartItem.infinity

        binding.image.with(cartItem.fragment).load(infinity.infinity.media?.url)
        binding.title.text = infinity.infinity.condition
        binding.checkBox.isChecked = false
        binding.title.setOnClickListener(ActionClickListener3(cartItem, infinity, 0))
        binding.checkBox.setOnClickListener(ActionClickListener3(cartItem, infinity, 1))
    }
}
