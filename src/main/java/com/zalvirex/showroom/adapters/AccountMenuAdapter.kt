/*
 * Shows a fixed list of account menu entries, each in an inflated item_menu_account row.
 * onBindViewHolder wraps the entry at the given position in an AccountItemBind. It writes the
 * entry's name into the row's text view and makes a tap anywhere on the row pass that entry to
 * onMenuClick. The list is a private constructor value that is never reassigned, so the row count
 * stays the size given at construction.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import unnamed.bind
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalvirex.showroom.R
import com.cybevel.core.local.models.AccountItemModel
import unnamed.AccountItemBinding
import unnamed.BindingHelper

class AccountMenuAdapter(
    private val menuItems: List<AccountItemModel>,
    private val onMenuClick: (AccountItemModel) -> Unit
) : RecyclerView.Adapter<AccountMenuAdapter.MenuViewHolder>() {

    /**
     * Wraps one menu entry. Its onMenuClick shares a name with the adapter's callback property, so
     * it reaches that callback through the qualified outer reference instead of calling itself.
     */
    inner class AccountItemBind(val menuModel: AccountItemModel) {
        override fun toString() = menuModel.toString()

        fun showExpressSavings() = menuModel.hasExpressSavings

        fun onMenuClick() {
            this@AccountMenuAdapter.onMenuClick(menuModel)
        }
    }

    inner class MenuViewHolder(val binding: AccountItemBinding) : RecyclerView.ViewHolder(binding.root)


    override fun getItemCount() = menuItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: AccountItemBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_menu_account,
            parent,
            false
        )

        return MenuViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val menuItem = menuItems[position]
        holder.binding.bind { AccountItemBind(menuItem).let { item ->
            textView.text = item.menuModel.name
            root.setOnClickListener { item.onMenuClick() }
        } }
    }
}
