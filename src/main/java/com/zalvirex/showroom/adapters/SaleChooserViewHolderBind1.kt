/*
 * Binds one sale into a selector row by setting its label on the binding and making the whole row
 * clickable with a listener built from the adapter and that sale.
 */
package com.zalvirex.showroom.adapters

import unnamed.ActionClickListener2
import com.cybevel.core.exposed.models.MPCartAdvantageSale
import unnamed.SaleSelectorBindingBase

internal class SaleChooserViewHolderBind1(
    private val sale: MPCartAdvantageSale,
    private val adapter: SaleChooserAdapter
) : (SaleSelectorBindingBase) -> Unit {
    override fun invoke(binding: SaleSelectorBindingBase) {
        binding.apply {
            setSaleLabel((sale))
            root.setOnClickListener(ActionClickListener2(adapter, sale))
        }
    }
}
