/*
 * Lists notification settings sections in a RecyclerView, with an extra system-settings banner row
 * at position 0 when notifications are disabled. getItemCount, getItemViewType and
 * onBindViewHolder all read areNotificationsEnabled, so section positions shift by one only while
 * the banner row exists. The settable callbacks are passed to the bind block of each row.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import unnamed.bind
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import unnamed.BindingHelper
import unnamed.NotificationSectionsState
import unnamed.SectionBinding
import unnamed.SystemSettingsBinding

internal class NotificationSettingsAdapter(val activity: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var notificationsAdapterState = NotificationSectionsState()
    var onSystemNotificationClicked: () -> Unit = {}
    var onNotificationSettingChanged: (String, Boolean) -> Unit = { _, _ -> }
    var areNotificationsEnabled: Boolean = true

    inner class SystemSettingsViewHolder(val binding: SystemSettingsBinding) : RecyclerView.ViewHolder(binding.root)
    inner class SectionViewHolder(val binding: SectionBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val ITEMTYPE_SYSTEMSETTINGS = 1
        private const val ITEMTYPE_SETTINGSSECTION = 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SystemSettingsViewHolder -> {
                holder.binding.bind(SystemSettingsBindBlock(onSystemNotificationClicked))
            }
            is SectionViewHolder -> {
                // -1 to fix the index problem when there are no notifications systems settings
                val section =
                    notificationsAdapterState.sections[if (areNotificationsEnabled)
                        position
                    else
                        position - 1]
                val bindBlock = SectionBindBlock(section, this, onNotificationSettingChanged, areNotificationsEnabled)
                holder.binding.bind(bindBlock)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: disabled with 3 sections gives 4 rows, where position 0 is the banner and
        // positions 1 to 3 map to sections 0 to 2. Enabled gives rows 0 to 2, each mapped directly
        // to its section.
        return if (position == 0 && !areNotificationsEnabled) ITEMTYPE_SYSTEMSETTINGS else ITEMTYPE_SETTINGSSECTION
    }

    override fun getItemCount(): Int {
        // There is one row per section, plus the banner row when notifications are disabled. An
        // empty section list with notifications disabled still shows the banner.
        return if (areNotificationsEnabled)
            notificationsAdapterState.sections.size
        else
            notificationsAdapterState.sections.size + 1
    }

    /**
     * Any view type other than ITEMTYPE_SYSTEMSETTINGS inflates a section row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        ITEMTYPE_SYSTEMSETTINGS ->
            SystemSettingsViewHolder(SystemSettingsBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false))
        else ->
            SectionViewHolder(SectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
