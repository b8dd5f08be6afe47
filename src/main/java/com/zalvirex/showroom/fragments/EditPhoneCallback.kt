/*
 * Handles an edited phone number by restoring the phone field's black bordered background and
 * storing the text on the selected address.
 */
package com.zalvirex.showroom.fragments

import com.zalvirex.showroom.R
import unnamed.DeliveryAddressInfoBinding

class EditPhoneCallback(private val binding: DeliveryAddressInfoBinding, private val owner: DeliveryFragment) : (String) -> Unit {
    override fun invoke(editPhone: String) {
        binding.phoneInput.setBackgroundResource(R.drawable.shape_roundrect_border_black)
        // With no selected address, the safe call drops the new phone number.
        owner.viewModel.selectedAddress?.phone = editPhone
    }
}
