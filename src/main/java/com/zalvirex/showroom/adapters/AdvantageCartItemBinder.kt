/*
 * Binds the cart's advantage and promo-code section from one AdvantageCartItem: the
 * applied-advantage list, the promo input with its error, and two buttons whose visibility and
 * enabled state follow the item's data.
 */
package com.zalvirex.showroom.adapters

import android.view.View
import unnamed.ActionClickListener2
import unnamed.AdvantageCartItem
import unnamed.AdvantageCartItemBinding
import unnamed.CartAdvantageAdapter
import unnamed.ClickHandler
import unnamed.setOnSearchAction

class AdvantageCartItemBinder(
    private val item: AdvantageCartItem
) : (AdvantageCartItemBinding) -> Unit {

    override fun invoke(binding: AdvantageCartItemBinding) {
        // The list uses filteredAdvantages, while the primary button follows the full advantages
        // list.
        if (item.filteredAdvantages.isNotEmpty()) {
            binding.recyclerView.adapter = CartAdvantageAdapter(item.filteredAdvantages, item.onAdvantageDelete)
        }
        binding.recyclerView.visibility = if (item.filteredAdvantages.isNotEmpty()) View.VISIBLE else View.GONE

        binding.inputField.setText(item.promoCode)
        // Blank entries from the keyboard search action are dropped before they reach onPromoCode.
        binding.inputField.setOnSearchAction { promoCode: String ->
            if (promoCode.isNotBlank()) {
                item.onPromoCode(promoCode)
            }
        }
        binding.secondaryButton.isEnabled = !item.promoCode.isNullOrBlank()
        binding.secondaryButton.setOnClickListener(ActionClickListener2(binding, item))

        binding.primaryButton.visibility = if (item.advantages.isNotEmpty()) View.VISIBLE else View.GONE
        if (item.advantages.isNotEmpty()) {
            binding.primaryButton.setOnClickListener(ClickHandler(item))
        }

        // A missing or non-String message yields null, which clears any error shown earlier.
        binding.inputLayout.error = item.extras["message"] as? String?
    }
}
