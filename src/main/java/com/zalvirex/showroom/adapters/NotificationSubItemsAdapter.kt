/*
 * Shows the sub-items of one NotificationViewModel, one NotificationSubItemBinding row each. Every
 * bind hands the sub-item, its holder and the adapter to a NotificationSubItemBindBlock, which
 * reaches the two callbacks and level through the adapter. The companion helper reports whether
 * any sub-item currently has optin set.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import unnamed.bind
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.BindingHelper
import unnamed.NotificationSubItemBinding
import unnamed.NotificationViewModel

internal class NotificationSubItemsAdapter(
    var notificationItemViewModel: NotificationViewModel,
    val onNotificationSettingChanged: (String, Boolean) -> Unit,
    val onSubItemChecked: (Int, NotificationViewModel, Boolean) -> Unit,
    val level: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: NotificationSubItemBinding =
            NotificationSubItemBinding.inflate(inflater, parent, false)
        return SubItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val subItemViewHolder = holder as SubItemViewHolder
        val subItem = notificationItemViewModel.subitems[position]

        subItemViewHolder.binding.bind(
            NotificationSubItemBindBlock(subItem, subItemViewHolder, this))
    }

    override fun getItemCount(): Int {
        // The row count comes from subitemCount while rows are read from subitems. For every
        // position to have an item, both must describe the same list.
        return notificationItemViewModel.subitemCount
    }

    internal inner class SubItemViewHolder(val binding: NotificationSubItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Returns true as soon as one sub-item has optin true. An empty subitems list gives false.
         */
        fun anySubItemChecked(notificationSubItemsAdapter: NotificationSubItemsAdapter): Boolean {
            return notificationSubItemsAdapter.notificationItemViewModel.subitems.any {
                it.optin
            }
        }
    }
}
