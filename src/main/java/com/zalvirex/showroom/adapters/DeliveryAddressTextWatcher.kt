/*
 * Runs on each phone text change. It resets the field border to black, writes the new text into
 * the controller's delivery address, and reports that address back through
 * deliveryAddressSelected.
 */
package com.zalvirex.showroom.adapters

import androidx.appcompat.widget.AppCompatEditText
import com.zalvirex.showroom.R
import unnamed.DeliveryAddress2
import unnamed.DeliveryOptionsController

internal class DeliveryAddressTextWatcher(
    private val text: AppCompatEditText,
    private val controller: DeliveryOptionsController
) : (String) -> Unit {

    override fun invoke(text: String) {
        // This clears any red border that DeliveryAddressItemPhoneError set earlier.
        this.text.setBackgroundResource(R.drawable.shape_roundrect_border_black)
        val selectedAddress: DeliveryAddress2 = controller.deliveryAddress
        selectedAddress.phone = text
        controller.deliveryAddressSelected(selectedAddress)
    }
}
