/*
 * Binds one relay delivery option to a map row. The footer gets the view model, a tablet flag and
 * the logo, and the header gets the same item but stays hidden unless the info label check passes.
 * After binding, the holder updates its own visibility and expand icon. Three click targets are
 * then wired: the details area through MultiClickListener, and the chevron and the select button
 * through two different ClickActionListener overloads.
 */
package com.zalvirex.showroom.adapters

import android.view.View
import com.zalvirex.showroom.extensions.isTablet
import com.cybevel.holo2.exposed.with
import unnamed.ClickActionListener
import unnamed.DeliveryOptionViewModel
import unnamed.MapRelayBinding
import unnamed.MultiClickListener
import unnamed.toggleVisibility

class RelayViewHolderBindLambda (
    private val deliveryOptionViewModel: DeliveryOptionViewModel,
    private val holder: RelayMapAdapter.RelayViewHolder,
    private val adapter: RelayMapAdapter,
) : Function1<MapRelayBinding, Unit> {
    override fun invoke(binding: MapRelayBinding) {
        binding.footerLayout.setViewModel(deliveryOptionViewModel)
        binding.footerLayout.setIsTablet(holder.itemView.context.isTablet)
        binding.headerLayout.setItem(deliveryOptionViewModel)
        // The header is hidden on every bind, so a reused row never keeps the header of an earlier
        // option; only the check below can show it again.
        binding.headerLayout.root.visibility = View.GONE

        with(binding.footerLayout.logoImage, adapter.fragment).load(deliveryOptionViewModel.logo)
        // The header only shows up when there is some info text to display
        if (deliveryOptionViewModel.labelVisible && deliveryOptionViewModel.infoLabel != null) {
            binding.headerLayout.root.toggleVisibility(!deliveryOptionViewModel.infoLabel.isNullOrEmpty())
        }
        holder.applyVisibility()
        holder.updateExpandIcon()
        binding.footerLayout.detailsLayout.setOnClickListener(
            MultiClickListener(
                binding,
                holder,
                adapter,
                deliveryOptionViewModel
            )
        )
        // chevronImage is nullable, so a layout without it skips this listener.
        binding.chevronImage?.setOnClickListener(
            ClickActionListener(
                binding,
                holder
            )
        )
        // This overload gets the adapter and the view model, while the chevron's overload gets the
        // binding and the holder.
        binding.footerLayout.selectButton.setOnClickListener(
            ClickActionListener(
                adapter,
                deliveryOptionViewModel
            )
        )
    }

}
