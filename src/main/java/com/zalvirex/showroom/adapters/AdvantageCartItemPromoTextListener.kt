/*
 * On each promo text change, enables the secondary button for non-empty text and hides the input
 * layout's error.
 */
package com.zalvirex.showroom.adapters

import unnamed.AdvantageCartItemBinding

class AdvantageCartItemPromoTextListener(private val binding: AdvantageCartItemBinding) : (String) -> Unit{

    override fun invoke(text: String) {
        binding.secondaryButton.isEnabled = text.isNotEmpty()
        binding.inputLayout.isErrorEnabled = false
    }
}
