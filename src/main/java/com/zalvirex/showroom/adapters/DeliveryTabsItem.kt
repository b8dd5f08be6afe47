/*
 * Builds a tab row with one tab per delivery help mode, each with its own inflated status view.
 * Every bind rebuilds all tabs and selects the one at selectedPosition before attaching the
 * selection listener. unbind detaches that same listener, so a recycled view holder stops calling
 * it.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import unnamed.bind
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.zalvirex.showroom.R
import unnamed.BindingHelper
import unnamed.BindingViewHolder
import unnamed.DeliveryHelpMode
import unnamed.StatusBinding
import unnamed.TabsBinding2
import unnamed.ViewBindingItem

class DeliveryTabsItem(
    val modes: List<DeliveryHelpMode>,
    val selectedPosition: Int,
    val tabLayoutListener: TabLayout.OnTabSelectedListener,
) : ViewBindingItem<TabsBinding2>() {

    override fun createBinding(view: View): TabsBinding2 {
        return TabsBinding2.bind(view)
    }

    override fun bind(binding: TabsBinding2, position: Int) = binding.bind {
        // Clearing first stops a rebind of a reused view from adding a second set of tabs.
        binding.tabs.removeAllTabs()
        modes.forEachIndexed { index, mode ->
            val tab = binding.tabs.newTab()

            val v = StatusBinding.inflate(
                LayoutInflater.from(binding.root.context),
                null,
                false
            )
            tab.customView = v.root
            // The tag records whether the mode is a relay, so code holding the Tab can tell the
            // two kinds apart without its position.
            tab.tag = if (mode.isRelay)  "point-relais" else "domicile"
            v.bind {
                v.setInfo(mode)
                v.setFlag(mode.isRelay)
            }
            binding.tabs.addTab(tab)
            // This selection happens before tabLayoutListener is added. A selectedPosition outside
            // the range of modes leaves no tab selected by this code.
            if (index == selectedPosition) {
                tab.select()
            }
        }
        binding.tabs.addOnTabSelectedListener(tabLayoutListener)
    }

    override fun unbind(viewHolder: BindingViewHolder<TabsBinding2>) {
        super.unbind(viewHolder)
        viewHolder.binding.tabs.removeOnTabSelectedListener(tabLayoutListener)
    }

    override fun getLayout(): Int {
        return R.layout.item_delivery_tabs
    }

    companion object

}
