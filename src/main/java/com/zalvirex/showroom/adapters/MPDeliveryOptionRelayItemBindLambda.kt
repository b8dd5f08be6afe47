/*
 * Binds a relay delivery option. It sets the model, the option's selected state and whether a
 * relay was chosen, and it loads the logo when hasLogo is true. It wires ActionClickListener
 * codes: 0 for the label, 1 for the arrow, then a card and link pair that depends on the relay
 * choice.
 */
package com.zalvirex.showroom.adapters

import com.cybevel.holo2.exposed.with
import unnamed.ActionClickListener
import unnamed.DeliveryOptionRelayBinding
import unnamed.MPDeliveryOptionRelayItem

/**
 * Class to map a relay delivery option.
 */
internal class MPDeliveryOptionRelayItemBindLambda (
    private val owner: MPDeliveryOptionRelayItem
) : Function1<DeliveryOptionRelayBinding, Unit> {
    override fun invoke(binding: DeliveryOptionRelayBinding) {
        binding.setModel(owner.deliveryOptionViewModel)
        binding.setIsChecked(owner.isOptionSelected)
        binding.setIsSelected(owner.isDeliveryRelayChosen)
        if (owner.deliveryOptionViewModel.hasLogo) {
            with(binding.logoView, owner.fragment)
                .load(owner.deliveryOptionViewModel.logo)
        }

        binding.labelView.setOnClickListener(ActionClickListener(owner, 0))

        binding.arrowView.setOnClickListener(ActionClickListener(owner, 1))

        // With a chosen relay, the card and link get codes 2 and 3. Without one, the card gets 4
        // and the link only has isClickable set to false, with no new listener.
        if (owner.isDeliveryRelayChosen) {
            binding.cardView.setOnClickListener(ActionClickListener(owner, 2))
            binding.linkView.setOnClickListener(ActionClickListener(owner, 3))
        } else {
            binding.cardView.setOnClickListener(ActionClickListener(owner, 4))
            binding.linkView.isClickable = false
        }
    }
}
