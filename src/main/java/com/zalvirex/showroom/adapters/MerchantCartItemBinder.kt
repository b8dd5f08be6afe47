/*
 * Binds a merchant cart header. It sets the cart label as the title and picks the root view's top
 * margin from the item's index in the list.
 */
package com.zalvirex.showroom.adapters

import android.view.ViewGroup
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.getDimensionPixelSize
import unnamed.MerchantCartItem
import unnamed.MerchantCartItemBinding

class MerchantCartItemBinder(private val item: MerchantCartItem) : (MerchantCartItemBinding) -> Unit {
    override fun invoke(binding: MerchantCartItemBinding) {
        // Every cart but the first one gets extra spacing above it
        val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // Index 0 keeps whatever margin the params already hold. Any other index, for example 1,
        // gets the 24dp dimension converted to pixels.
        params.topMargin =
            if (item.index == 0) params.topMargin
            else binding.root.context.getDimensionPixelSize(R.dimen.dimen_24dp)
        // Assigning the params back makes the view apply the new margin.
        binding.root.layoutParams = params

        binding.title.text = item.cart.label
    }
}
