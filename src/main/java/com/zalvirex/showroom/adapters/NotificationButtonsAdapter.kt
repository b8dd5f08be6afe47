/*
 * Lists the Button models given at construction, one NotificationButtonViewBinding row each. Every
 * row is bound through a NotificationButtonBinder built from its Button alone, so the adapter
 * keeps no per-row state and offers no callbacks of its own.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import unnamed.bind
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cybevel.core.exposed.models.Button
import unnamed.BindingHelper
import unnamed.NotificationButtonViewBinding

/**
 * The list is read on every bind and its size is the row count, so an empty list yields no rows.
 */
internal class NotificationButtonsAdapter(
    private val buttons: List<Button>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: NotificationButtonViewBinding =
            NotificationButtonViewBinding.inflate(inflater, parent, false)
        return ButtonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val buttonViewHolder = holder as ButtonViewHolder
        val button = buttons[position]
        buttonViewHolder.binding.bind(
            NotificationButtonBinder(button))
    }

    override fun getItemCount(): Int {
        return buttons.size
    }

    internal inner class ButtonViewHolder(val binding: NotificationButtonViewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
