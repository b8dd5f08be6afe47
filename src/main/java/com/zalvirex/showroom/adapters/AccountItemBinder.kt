/*
 * Binds one account row: shows the model's name and sets a click listener on the whole row, built
 * from the holder and the item model.
 */
package com.zalvirex.showroom.adapters

import com.cybevel.core.local.models.AccountItemModel
import unnamed.AccountItemBinding
import unnamed.ActionClickListener2

class AccountItemBinder(private val itemModel: AccountItemModel, private val holder: AccountItemAdapterViewHolder) :
    (AccountItemBinding) -> Unit {

    override fun invoke(binding: AccountItemBinding) {
        binding.root.setOnClickListener(ActionClickListener2(holder, itemModel))
        binding.textView.text = itemModel.name
    }
}
