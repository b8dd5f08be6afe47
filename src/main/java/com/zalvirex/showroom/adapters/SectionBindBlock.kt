/*
 * Binds one notification settings section. The icon, title and subtitle are each shown or hidden
 * by their visibility flags, followed by two nested vertical lists, one of settings items and one
 * of buttons. A new layout manager and adapter are created on every bind, and the items adapter
 * receives the change callback and the enabled flag from NotificationSettingsAdapter.
 */
package com.zalvirex.showroom.adapters

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.LinearLayoutManager
import com.cybevel.holo2.exposed.with
import unnamed.NotificationSectionViewModel
import unnamed.SectionBinding

internal class SectionBindBlock(
        private val notificationSectionViewModel: NotificationSectionViewModel,
        private val adapter: NotificationSettingsAdapter,
        private val onNotificationSettingChanged: (String, Boolean) -> Unit,
        private val areNotificationsEnabled: Boolean
) : (SectionBinding) -> Unit {

    override fun invoke(binding: SectionBinding) {
        val viewModel = notificationSectionViewModel
        val picto = binding.picto
        picto.visibility = if (viewModel.iconVisible) VISIBLE else GONE
        // The icon is loaded even when iconVisible has hidden it.
        picto.with(adapter.activity).load(viewModel.iconUrl)
        val title = binding.title
        if (viewModel.titleVisible) {
            title.text = viewModel.title
            title.visibility = VISIBLE
        } else {
            title.visibility = GONE
        }
        val subtitle = binding.subtitle
        if (viewModel.subtitleVisible) {
            subtitle.text = viewModel.subtitle
            subtitle.visibility = VISIBLE
        } else {
            subtitle.visibility = GONE
        }
        val itemsList = binding.itemsList
        itemsList.layoutManager = LinearLayoutManager(binding.root.context)
        itemsList.adapter = NotificationItemsAdapter(viewModel, onNotificationSettingChanged, areNotificationsEnabled)
        val buttonsList = binding.buttonsList
        buttonsList.layoutManager = LinearLayoutManager(binding.root.context)
        buttonsList.adapter = NotificationButtonsAdapter(viewModel.buttons)
        // The buttons adapter is attached even when buttonsVisible is false; in that case the list
        // is GONE.
        buttonsList.visibility = if (!viewModel.buttonsVisible) GONE else VISIBLE
    }
}
