package com.zalvirex.showroom.adapters

import com.zalvirex.showroom.R
import unnamed.ClickHandler
import unnamed.DeliveryInfoBinding
import unnamed.DeliveryReturnFeesItem

class DeliveryReturnFeesBind(private val item: DeliveryReturnFeesItem) :
    (DeliveryInfoBinding) -> Unit {
    override fun invoke(binding: DeliveryInfoBinding) {
        // The text is always the same string resource and does not depend on the item.
        binding.returnFeesText.text =
            binding.root.context.getString(R.string.cart_delivery_return_fee)
        binding.root.setOnClickListener(
            ClickHandler(
                item
            )
        )
    }
}
