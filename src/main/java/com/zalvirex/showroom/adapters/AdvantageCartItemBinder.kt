package com.zalvirex.showroom.adapters

import android.view.View

class AdvantageCartItemBinder(
    private val item: AdvantageCartItem
) : (AdvantageCartItemBinding) -> Unit {

    override fun invoke(binding: AdvantageCartItemBinding) {
        // The advantages adapter is set only when there are filtered advantages, and the list is
        // hidden otherwise.
        if (item.filteredAdvantages.isNotEmpty()) {
            binding.avantageRecyclerView.adapter = CartAdvantageAdapter(item.filteredAdvantages, item.onAdvantageDelete)
        }
        binding.avantageRecyclerView.visibility = if (item.filteredAdvantages.isNotEmpty()) View.VISIBLE else View.GONE

        binding.promoCode.setText(item.getPromoCode())
        binding.promoCode.setOnSearchAction { promoCode: String ->
            if (promoCode.isNotBlank()) {
                item.onPromoCode(promoCode)
            }
        }
        // The apply button starts enabled only if a promo code is already stored.
        binding.secondaryButton.isEnabled = !item.getPromoCode().isNullOrBlank()
        binding.secondaryButton.setOnClickListener(ActionClickListener2(binding, item))

        binding.myVouchersButton.visibility = if (item.advantages.isNotEmpty()) View.VISIBLE else View.GONE
        if (item.advantages.isNotEmpty()) {
            binding.myVouchersButton.setOnClickListener(ClickHandler(item))
        }

        // A String "message" extra becomes the field error. A missing one or another type yields
        // null and clears it.
        binding.inputLayout.error = item.extras["message"] as? String?
    }
}
