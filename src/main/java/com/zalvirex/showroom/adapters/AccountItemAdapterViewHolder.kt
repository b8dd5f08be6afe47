package com.zalvirex.showroom.adapters

import androidx.recyclerview.widget.RecyclerView
import com.cybevel.core.local.models.AccountItemModel
import unnamed.AccountItemBinding

/**
 * An account menu row; a tap hands the row's model to onMenuClick.
 */
class AccountItemAdapterViewHolder(
    val binding: AccountItemBinding,
    val onMenuClick: (AccountItemModel) -> Unit
) : RecyclerView.ViewHolder(binding.root)
