package com.zalvirex.showroom.adapters

import androidx.recyclerview.widget.RecyclerView
import com.cybevel.core.local.models.AccountItemModel
import unnamed.AccountItemBinding

/**
 * One account menu row. A tap on the row hands its model to onMenuClick.
 */
class AccountItemAdapterViewHolder(
    val binding: AccountItemBinding,
    val onMenuClick: (AccountItemModel) -> Unit
) : RecyclerView.ViewHolder(binding.root)
