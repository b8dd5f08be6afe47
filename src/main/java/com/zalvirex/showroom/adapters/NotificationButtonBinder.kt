/*
 * Binds a notification action button: the label becomes its text and a ClickActionListener built
 * from the button model handles taps.
 */
package com.zalvirex.showroom.adapters

import com.cybevel.core.exposed.models.Button
import unnamed.ClickActionListener
import unnamed.NotificationButtonViewBinding

class NotificationButtonBinder(private val button: Button) : (NotificationButtonViewBinding) -> Unit {
    override fun invoke(binding: NotificationButtonViewBinding) {
        binding.button.text = button.label
        binding.button.setOnClickListener(ClickActionListener(button, binding))
    }
}
