/*
 * Displays a mutable list of NotificationMessage items, one ExpiredItemBindingBase row each. Each
 * bind passes the adapter, the message, the click callback and the holder to a MessageBindBlock.
 * Because onMessageClicked is private, row code gets it only through that argument. fragment and
 * onMessageRead are public, so row code reads them from the adapter.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import unnamed.bind
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import unnamed.BindingHelper
import unnamed.ExpiredItemBindingBase
import unnamed.NotificationMessage

class NotificationsCenterAdapter(
    val fragment: Fragment,
    val onMessageRead: (NotificationMessage) -> Unit,
    private val onMessageClicked: (NotificationMessage) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as an empty ArrayList. It can be replaced or edited in place, and neither action
     * notifies the adapter, so the caller must trigger the refresh.
     */
    var messages: MutableList<NotificationMessage> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ExpiredItemBindingBase = ExpiredItemBindingBase.inflate(inflater, parent, false)
        return MessageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val messageViewHolder = holder as MessageViewHolder
        val message = messages[position]

        messageViewHolder.binding.bind(
            MessageBindBlock(this, message, onMessageClicked, messageViewHolder))
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    inner class MessageViewHolder(val binding: ExpiredItemBindingBase) :
        RecyclerView.ViewHolder(binding.root)
}
