/*
 * Gives an address card's phone field a red border and forces the footer open with the expand-less
 * chevron. DeliveryAddressItemBind applies it when the controller reports isSelected.
 */
package com.zalvirex.showroom.adapters

import android.view.View
import com.zalvirex.showroom.R
import unnamed.ButtonCardBinding
import unnamed.setEndDrawable

internal object DeliveryAddressItemPhoneError : (ButtonCardBinding) -> Unit {

    override fun invoke(binding: ButtonCardBinding) {
        binding.footer.phoneInput.setBackgroundResource(R.drawable.shape_rect_border_red)
        binding.footer.root.visibility = View.VISIBLE
        binding.titleText.setEndDrawable(R.drawable.ic_chevron_expand_less)
    }
}
