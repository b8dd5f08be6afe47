/*
 * Binds the delivery address card from its controller. The address fills both the card and its
 * footer, phone edits feed back to the controller, and the buttons get listeners built on the
 * controller.
 */
package com.zalvirex.showroom.adapters

import com.zalvirex.showroom.R
import unnamed.ButtonCardBinding
import unnamed.DeliveryOptionsController
import unnamed.DeliveryAddressInfoBinding
import unnamed.DeliveryOptionsClickListener
import unnamed.ActionClickListener2
import unnamed.addTextWatcher
import unnamed.bind

internal class DeliveryAddressItemBind(
    private val controller: DeliveryOptionsController
) : (ButtonCardBinding) -> Unit {

    override fun invoke(binding: ButtonCardBinding) {
        binding.setItem(controller.deliveryAddress)
        val footerBinding: DeliveryAddressInfoBinding = binding.footer
        footerBinding.setItem(controller.deliveryAddress)
        // The phone text is set before the watcher is attached, so this first value never reaches
        // DeliveryAddressTextWatcher.
        footerBinding.phoneInput.setText(controller.deliveryAddress.phone)
        footerBinding.labelView.text = controller.addressTypeText
        footerBinding.phoneInput.addTextWatcher(DeliveryAddressTextWatcher(footerBinding.phoneInput, controller))
        binding.buttonContainer.setOnClickListener(
            ActionClickListener2(
                controller,
                binding
            )
        )
        val actionText = binding.actionButton
        actionText.setOnClickListener(DeliveryOptionsClickListener(controller, 0))
        // clearIcon and changeButton get the same controller and argument 1, so both act alike;
        // the action button uses 0.
        footerBinding.clearIcon.setOnClickListener(DeliveryOptionsClickListener(controller, 1))
        footerBinding.changeButton.setOnClickListener(DeliveryOptionsClickListener(controller, 1))
        // A selected address gets the red phone border and an opened footer. Otherwise the border
        // is reset to black, which also clears any red left from an earlier bind.
        if (controller.isSelected) {
            binding.bind(DeliveryAddressItemPhoneError)
        } else {
            footerBinding.phoneInput.setBackgroundResource(R.drawable.shape_roundrect_border_black)
        }
    }
}
