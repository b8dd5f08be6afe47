package com.zalvirex.showroom.adapters

import androidx.appcompat.widget.AppCompatEditText
import com.zalvirex.showroom.R
import unnamed.DeliveryAddress
import unnamed.DeliveryAddressItem

internal class DeliveryAddressTextWatcher(
    private val text: AppCompatEditText,
    private val controller: DeliveryAddressItem
) : (String) -> Unit {

    override fun invoke(text: String) {
        // Any edit clears the red border that DeliveryAddressItemPhoneError sets.
        this.text.setBackgroundResource(R.drawable.shape_roundrect_border_black)
        val selectedAddress: DeliveryAddress = controller.deliveryAddress
        // Mutates the item's address in place and reports it as selected on every text change.
        selectedAddress.phone = text
        controller.onAddressSelected(selectedAddress)
    }
}
