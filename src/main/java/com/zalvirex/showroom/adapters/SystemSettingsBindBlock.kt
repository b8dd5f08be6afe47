/*
 * Binds the system settings banner row by attaching a BannerClickListener, built from the click
 * callback and 0, to its action button.
 */
package com.zalvirex.showroom.adapters

import unnamed.BannerClickListener
import unnamed.SystemSettingsBinding

internal class SystemSettingsBindBlock(private val onSystemNotificationClicked: () -> Unit) : (SystemSettingsBinding) -> Unit {
    override fun invoke(binding: SystemSettingsBinding) {
        binding.apply {
            actionButton.setOnClickListener(BannerClickListener(onSystemNotificationClicked, 0))
        }
    }
}
