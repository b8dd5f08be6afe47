/*
 * Binds a delivery option card. The view model and selection go to the binding, both logos load
 * through the item's fragment, and four views get click listeners on the same item.
 */
package com.zalvirex.showroom.adapters

import com.cybevel.holo2.exposed.with
import unnamed.DeliveryOptionItem
import unnamed.ItemCardBinding
import unnamed.DispatchingClickListener
import unnamed.AppStateHolder
import unnamed.toggleVisibility

internal class DeliveryOptionItemBind(
    private val item: DeliveryOptionItem
) : (ItemCardBinding) -> Unit {

    override fun invoke(binding: ItemCardBinding) {
        binding.setItem(item.viewModel)
        binding.setSelected(item.isSelected)
        binding.holoBanner.with(item.fragment).load(item.viewModel.logoInfinity)
        binding.holoOverlay.with(item.fragment).load(item.viewModel.logo)
        val featureFlags = AppStateHolder.config
        // If AppStateHolder.config is null the left panel is hidden, yet it still receives a click
        // listener below.
        binding.leftPanel.toggleVisibility(featureFlags != null && !featureFlags.disableGoogleMap)
        val leftPanel = binding.leftPanel
        // The four listeners differ only in the 0 to 3 argument, one value per view.
        leftPanel.setOnClickListener(DispatchingClickListener(item, 0))
        val rightPanel = binding.rightPanel
        rightPanel.setOnClickListener(DispatchingClickListener(item, 1))
        val radioButton = binding.radioButton
        radioButton.setOnClickListener(DispatchingClickListener(item, 2))
        val container = binding.container
        container.setOnClickListener(DispatchingClickListener(item, 3))
    }
}
