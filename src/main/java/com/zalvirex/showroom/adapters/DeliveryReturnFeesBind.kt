/*
 * Fills a delivery info row with the return-fee label from string resources. It makes the whole
 * row clickable, and the click listener gets the return-fees item.
 */
package com.zalvirex.showroom.adapters

import com.zalvirex.showroom.R
import unnamed.ReturnFeesClickListener
import unnamed.DeliveryInfoBinding
import unnamed.ReturnFeesItem

class DeliveryReturnFeesBind(private val item: ReturnFeesItem) :
    (DeliveryInfoBinding) -> Unit {
    override fun invoke(binding: DeliveryInfoBinding) {
        binding.btReturnFees.text =
            binding.root.context.getString(R.string.cart_delivery_return_fee)
        binding.root.setOnClickListener(
            ReturnFeesClickListener(
                item
            )
        )
    }
}
