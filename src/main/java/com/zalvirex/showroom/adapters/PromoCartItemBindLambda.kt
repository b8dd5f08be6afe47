/*
 * Binds a promo cart item's advantages into a ListBinding: the list gets a CartAdvantageAdapter
 * and is shown only when there is at least one advantage, and is hidden otherwise.
 */
package com.zalvirex.showroom.adapters

import android.view.View
import unnamed.CartAdvantageAdapter
import unnamed.ListBinding
import unnamed.PromoCartItem

class PromoCartItemBindLambda(private val item: PromoCartItem) : (ListBinding) -> Unit {
    override fun invoke(binding: ListBinding) = with(binding) {

        val hasAdvantage = item.advantages.isNotEmpty()

        // With no advantages the adapter is left as it was, but the list is hidden below, so it is
        // not shown.
        if (hasAdvantage) {
            binding.recyclerView.adapter = CartAdvantageAdapter(
                advantages = item.advantages,
                onAdvantageDelete = item.onAdvantageDelete
            )
        }

        binding.recyclerView.visibility = if (hasAdvantage) View.VISIBLE else View.GONE
    }
}
