/*
 * Binds a cart delivery summary row by putting the sale and its delivery option view model into
 * the binding. It then loads the sale's infinity logo through the adapter's fragment.
 */
package com.zalvirex.showroom.adapters

import androidx.core.view.isVisible
import com.cybevel.core.api.models.CartVP
import com.cybevel.holo2.exposed.with
import unnamed.DeliveryOptionViewModel
import unnamed.ItemDeliverySummaryBinding

class DeliverySummaryViewHolderBind(
    private val sale: CartVP,
    private val deliveryOptionViewModel: DeliveryOptionViewModel,
    private val adapter: DeliverySummaryAdapter2
) : (ItemDeliverySummaryBinding) -> Unit {
    override fun invoke(binding: ItemDeliverySummaryBinding) {
        binding.setSale(sale)
        binding.setItem(deliveryOptionViewModel)
        val context = adapter.fragment
        // The logo is hidden when the sale has no delivery option or its logoInfinity is null or
        // empty, yet the load below still runs with that value.
        binding.deliverySummaryInfinity.isVisible = !sale.deliveryOption?.logoInfinity.isNullOrEmpty()
        binding.deliverySummaryInfinity.with(context)
            .load(sale.deliveryOption?.logoInfinity)
    }
}
