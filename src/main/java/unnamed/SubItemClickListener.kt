/*
 * Handles clicks on a notification sub-item row in two modes, set by which constructor was used.
 * Each mode rewrites the parent item's subitems list and replaces the adapter's
 * notificationItemViewModel with a new NotificationViewModel. It then refreshes the list and
 * reports the opt-in value and whether any sub-item is checked.
 */
package unnamed

import android.view.View
import com.zalvirex.showroom.adapters.NotificationSubItemsAdapter

internal class SubItemClickListener : View.OnClickListener {
    // 0: the switch toggles its own sub-item, 1: the check box selects this sub-item only
    val mode: Int
    val adapter: NotificationSubItemsAdapter
    val holder: NotificationSubItemsAdapter.SubItemViewHolder
    val binding: NotificationSubItemBinding
    val subItemViewModel: NotificationSubItemState

    /**
     * The constructors differ only in parameter order: binding before subItemViewModel gives mode
     * 0, the reverse gives mode 1.
     */
    constructor(adapter: NotificationSubItemsAdapter,
                holder: NotificationSubItemsAdapter.SubItemViewHolder,
                binding: NotificationSubItemBinding,
                subItemViewModel: NotificationSubItemState) {
        this.mode = 0
        this.adapter = adapter
        this.holder = holder
        this.binding = binding
        this.subItemViewModel = subItemViewModel
    }

    constructor(adapter: NotificationSubItemsAdapter,
                holder: NotificationSubItemsAdapter.SubItemViewHolder,
                subItemViewModel: NotificationSubItemState,
                binding: NotificationSubItemBinding) {
        this.mode = 1
        this.adapter = adapter
        this.holder = holder
        this.subItemViewModel = subItemViewModel
        this.binding = binding
    }

    override fun onClick(v: View?) {
        if (mode == 0) {
            val checked = binding.checkBox.isChecked
            val notifItem = adapter.notificationItemViewModel.notificationItem
            // The sub-item at the holder's position is copied with the new opt-in and stored back;
            // a null list or item leaves it unchanged.
            val subItem = notifItem.subitems
                ?.get(holder.bindingAdapterPosition)
                ?.copy(optin = checked)
            subItem?.let { notifItem.subitems?.set(holder.bindingAdapterPosition, it) }
            adapter.notificationItemViewModel =
                NotificationViewModel(notifItem)
            adapter.notifyItemChanged(holder.bindingAdapterPosition)
            adapter.notifyDataSetChanged()
            adapter.onNotificationSettingChanged(subItemViewModel.typeOptin, checked)
            adapter.onSubItemChecked(adapter.level, adapter.notificationItemViewModel,
                NotificationSubItemsAdapter.anySubItemChecked(adapter))
        } else {
            val currentAdapterPosition = holder.bindingAdapterPosition
            val notificationViewModel = adapter.notificationItemViewModel
            val notificationItem = notificationViewModel.notificationItem
            // Only the clicked position ends with optin true; clicking position 1 of three gives
            // false, true, false.
            notificationViewModel.subitems.forEachIndexed { index, notificationItemViewModel ->
                val item = notificationItemViewModel
                    .notificationSubItem
                    .copy(optin = index == currentAdapterPosition)
                notificationItem.subitems?.set(index, item)
            }
            adapter.notificationItemViewModel =
                NotificationViewModel(notificationItem)
            adapter.notifyDataSetChanged()
            // The reported opt-in value is read from this row's check box.
            adapter.onNotificationSettingChanged(subItemViewModel.typeOptin, binding.checkBox.isChecked)
            adapter.onSubItemChecked(adapter.level, adapter.notificationItemViewModel,
                NotificationSubItemsAdapter.anySubItemChecked(adapter))
        }
    }
}
