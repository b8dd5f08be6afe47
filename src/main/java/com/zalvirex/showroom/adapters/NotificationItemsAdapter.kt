/*
 * Shows a notification section's items, one row per entry in the section view model's items list.
 * Each bind sets the row's view model, a MultiClickListener on the opt-in switch, and nested
 * sub-item and button lists, each with a new LinearLayoutManager and adapter. The onSubItemChecked
 * callback writes a replacement view model into the shared items list by index, so that list must
 * be mutable. The adapter then tells RecyclerView to redraw.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.MultiClickListener
import unnamed.NotificationItemBinding
import unnamed.NotificationSectionViewModel
import unnamed.NotificationViewModel
import unnamed.bind

class NotificationItemsAdapter(
    val notificationSectionViewModel: NotificationSectionViewModel,
    val onNotificationSettingChanged: (key: String, isChecked: Boolean) -> Unit,
    onFirstChildClick: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read live from the section view model, so the count always matches the current items list.
     */
    override fun getItemCount(): Int = notificationSectionViewModel.items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val notificationViewModel = notificationSectionViewModel.items[position]

        viewHolder.binding.bind {
            this.viewModel = notificationViewModel

            optinSwitch.setOnClickListener(
                MultiClickListener(
                    this,
                    notificationViewModel,
                    this@NotificationItemsAdapter,
                    viewHolder
                )
            )

            subItemsList.layoutManager = LinearLayoutManager(root.context)
            // Also receives onSubItemChecked and the row's bindingAdapterPosition, which is the
            // index that callback expects as its first argument.
            subItemsList.adapter = NotificationSubItemsAdapter(
                notificationViewModel,
                onNotificationSettingChanged,
                onSubItemChecked,
                viewHolder.bindingAdapterPosition
            )

            // The button list is hidden when hasButtons is false, but its adapter is still
            // replaced on every bind.
            buttonsRecycler.isVisible = notificationViewModel.hasButtons
            buttonsRecycler.layoutManager = LinearLayoutManager(root.context)
            buttonsRecycler.adapter =
                NotificationButtonsAdapter(notificationViewModel.buttons)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        val notificationItemBinding = NotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(notificationItemBinding)
    }

    // Replaces the item at the given position with a copy carrying the new opt-in state
    val onSubItemChecked = { position: Int, notificationViewModel: NotificationViewModel, isChecked: Boolean ->
        val newNotificationItem = notificationViewModel.notificationItem.copy(optin = isChecked)
        notificationSectionViewModel.items[position] = NotificationViewModel(newNotificationItem)
        notifyItemChanged(position)
        notifyDataSetChanged()
    }

    /**
     * Holds the inflated row binding so onBindViewHolder can reach the row's views after casting
     * the generic holder.
     */
    inner class ViewHolder(val binding: NotificationItemBinding) : RecyclerView.ViewHolder(binding.root)
}
