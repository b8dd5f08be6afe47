/*
 * Binds one cart advantage into a radio row: it sets the voucher on the binding and checks the
 * radio only for the adapter's selected advantage. It then attaches the radio, row and info-button
 * listeners.
 */
package com.zalvirex.showroom.adapters

import unnamed.AdvantageViewModel2
import unnamed.ClickActionListener
import unnamed.GeneratedBindingBase
import unnamed.RadioGroupCheckListener

class CartAdvantageViewHolderBind1(
    private val advantage: AdvantageViewModel2,
    private val adapter: CartAdvantageAdapter
) : (GeneratedBindingBase) -> Unit {
    override fun invoke(binding: GeneratedBindingBase) {
        binding.apply {
            setVoucher(advantage)
            // The listener is removed before isChecked is set, so setting the check state does not
            // fire a listener left from an earlier bind.
            radioButton.setOnCheckedChangeListener(null)
            // Compared with equals, so an equal but separate instance also counts as selected.
            radioButton.isChecked = (advantage == adapter.selectedAdvantage)
            radioButton.setOnCheckedChangeListener(RadioGroupCheckListener(adapter, advantage, binding))
            rootLayout.setOnClickListener(
                ClickActionListener(
                    advantage,
                    binding
                )
            )
            infoButton.setOnClickListener(ClickActionListener(adapter, advantage))
        }
    }
}
