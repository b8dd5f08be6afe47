/*
 * Binds a default delivery option to its layout. It sets the option view model and its selected
 * state, and it loads the logo only when hasLogo is true. The row and the select button each get a
 * DefaultOptionClickListener on the same item, told apart by codes 0 and 1.
 */
package com.zalvirex.showroom.adapters

import com.cybevel.holo2.exposed.with
import unnamed.DefaultOptionClickListener
import unnamed.DeliveryOptionDefaultBinding
import unnamed.MPDeliveryOptionDefaultItem

/**
 * Class to map a default delivery option.
 */
class MPDeliveryOptionDefaultItemBindLambda (
    private val owner: MPDeliveryOptionDefaultItem
) : Function1<DeliveryOptionDefaultBinding, Unit> {
    override fun invoke(binding: DeliveryOptionDefaultBinding) {
        binding.setItem(owner.deliveryOptionViewModel)
        binding.favorite = owner.isOptionSelected

        if (owner.deliveryOptionViewModel.hasLogo) {
            with(binding.holoView, owner.fragment)
                .load(owner.deliveryOptionViewModel.logo)
        }

        binding.rootLayout.setOnClickListener(
            DefaultOptionClickListener(owner, 0)
        )

        binding.selectButton.setOnClickListener(
            DefaultOptionClickListener(owner, 1)
        )
    }

}
