/*
 * Binds one delivery option into an item card. It puts the view model into the binding and marks
 * the card selected when its relay id matches the adapter's current selection. It loads two logos
 * through the adapter's fragment and wires four click targets. The selection is read only while
 * binding, so a card shows a new selection only after it is bound again.
 */
package com.zalvirex.showroom.adapters

import com.cybevel.holo2.exposed.with
import unnamed.AppStateHolder
import unnamed.DeliveryOptionClickListener
import unnamed.DeliveryOptionViewModel
import unnamed.ItemCardBinding
import unnamed.toggleVisibility

class DeliveryOptionBind(
    private val deliveryOptionViewModel: DeliveryOptionViewModel,
    private val adapter: DeliveryAdapter
) : (ItemCardBinding) -> Unit {
    override fun invoke(binding: ItemCardBinding) {
        binding.setItem(deliveryOptionViewModel)
        // With no selected option the right side is null, so only an option whose relayId is also
        // null counts as selected.
        binding.setSelected(deliveryOptionViewModel.relayId == adapter.selectedOption?.relayId)
        binding.holoBanner.with(adapter.fragment)
            .load(deliveryOptionViewModel.logoInfinity)
        binding.holoOverlay.with(adapter.fragment)
            .load(deliveryOptionViewModel.logo)

        // The map panel is only shown when an app state exists and does not disable Google Maps
        val appState = AppStateHolder.config
        binding.leftPanel.toggleVisibility(appState != null && !appState.disableGoogleMap)
        // Each tappable area gives the listener a different integer from 0 to 3, so one listener
        // type serves the left panel, right panel, radio button and container.
        binding.leftPanel.setOnClickListener(
            DeliveryOptionClickListener(
                adapter,
                deliveryOptionViewModel,
                0
            )
        )
        binding.rightPanel.setOnClickListener(
            DeliveryOptionClickListener(
                adapter,
                deliveryOptionViewModel,
                1
            )
        )
        binding.radioButton.setOnClickListener(
            DeliveryOptionClickListener(
                adapter,
                deliveryOptionViewModel,
                2
            )
        )
        binding.container.setOnClickListener(
            DeliveryOptionClickListener(
                adapter,
                deliveryOptionViewModel,
                3
            )
        )
    }
}
