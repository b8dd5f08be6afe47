/*
 * Binds one notification sub-item row. It shows either a checkbox or a radio button, depending on
 * useSwitch, checked from the item's optin flag and wired to a SubItemClickListener. The other
 * control is hidden with GONE.
 */
package com.zalvirex.showroom.adapters

import android.view.View.GONE
import android.view.View.VISIBLE
import unnamed.NotificationSubItemBinding
import unnamed.NotificationSubItemState
import unnamed.SubItemClickListener

internal class NotificationSubItemBindBlock(private val subItem: NotificationSubItemState,
                                            private val holder: NotificationSubItemsAdapter.SubItemViewHolder,
                                            private val adapter: NotificationSubItemsAdapter) : (NotificationSubItemBinding) -> Unit {
    override fun invoke(binding: NotificationSubItemBinding) {
        binding.run {
            label.text = subItem.label
            if (subItem.useSwitch) {
                checkBox.visibility = VISIBLE
                radioButton.visibility = GONE
                checkBox.isChecked = subItem.optin
                checkBox.setOnClickListener(SubItemClickListener(adapter, holder, this, subItem))
            } else {
                checkBox.visibility = GONE
                radioButton.visibility = VISIBLE
                radioButton.isChecked = subItem.optin
                radioButton.setOnClickListener(SubItemClickListener(adapter, holder, subItem, this))
            }
            // The separator is hidden only when the position equals subitemCount - 1. For example,
            // with subitemCount 4, position 3 gets no separator and positions 0 to 2 do.
            separator.visibility = if (holder.bindingAdapterPosition != adapter.notificationItemViewModel.subitemCount - 1)
                VISIBLE else GONE
        }
    }
}
