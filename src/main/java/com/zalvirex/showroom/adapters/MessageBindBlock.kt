/*
 * Binds one notification message row: loads the content image, fills the three text views, marks
 * unread messages with bold text and a dot, shows the expired views only for expired messages, and
 * sets the row's click listener. An unread message is reported to the adapter as read on each
 * bind.
 */
package com.zalvirex.showroom.adapters

import android.graphics.Typeface.BOLD
import android.graphics.Typeface.NORMAL
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import com.cybevel.holo2.exposed.with
import unnamed.ExpiredItemBindingBase
import unnamed.MultiClickListener
import unnamed.NotificationMessage

internal class MessageBindBlock(private val adapter: NotificationsCenterAdapter,
                                private val message: NotificationMessage,
                                private val onMessageClicked: (NotificationMessage) -> Unit,
                                private val holder: NotificationsCenterAdapter.MessageViewHolder) : (ExpiredItemBindingBase) -> Unit {
    override fun invoke(binding: ExpiredItemBindingBase) {
        with(binding.holoView, adapter.fragment).load(message.contentUrl)
        binding.actionView.text = message.title
        binding.subtitleView.text = message.body
        binding.titleView.text = message.date
        val style = if (!message.read) BOLD else NORMAL
        binding.actionView.setTypeface(null, style)
        binding.subtitleView.setTypeface(null, style)
        binding.titleView.setTypeface(null, style)
        // INVISIBLE keeps the dot's space, so the text does not shift between read and unread
        // rows.
        binding.dot.visibility = if (message.read) INVISIBLE else VISIBLE
        VISIBLE.let { expiredVisibility ->
            binding.expiredOverlay.visibility = if (message.expired) expiredVisibility else GONE
            binding.expired.visibility = if (message.expired) expiredVisibility else GONE
        }
        binding.rootLayout.setOnClickListener(MultiClickListener(onMessageClicked, message, adapter, holder))
        // This runs after the styling above, so this bind still draws the message as unread.
        if (!message.read) {
            adapter.onMessageRead(message)
        }
    }
}
