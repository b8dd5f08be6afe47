/*
 * Binds a delivery brand row by setting the item's brand on the binding.
 */
package com.zalvirex.showroom.adapters

import unnamed.BindingBase
import unnamed.DeliveryBrandItem

internal class DeliveryBrandItemBind(
    private val item: DeliveryBrandItem
) : (BindingBase) -> Unit {

    override fun invoke(binding: BindingBase) {
        binding.setItem(item.brand)
    }
}
