/*
 * Shows a fixed list of advantages already used, one row each with its title and amount. The list
 * is a private constructor value that is never reassigned, so the row count stays the size given
 * at construction.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import unnamed.bind
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalvirex.showroom.R
import unnamed.BindingHelper
import unnamed.PriceRowBinding
import unnamed.UsedAdvantageItem

class UsedAdvantagesAdapter(private val usedAdvantages: List<UsedAdvantageItem>) :
    RecyclerView.Adapter<UsedAdvantagesAdapter.UsedAdvantageViewHolder>() {

    /**
     * The holder is stored but not read; every value comes from the item alone.
     */
    inner class UsedAdvantageBind(
        private val usedAdvantage: UsedAdvantageItem,
        private val holder: UsedAdvantageViewHolder
    ) {
        /**
         * Returns the item's title unchanged, under the name keyRes.
         */
        fun keyRes() = usedAdvantage.title

        /**
         * Returns the item's amount unchanged, under the name message.
         */
        fun message() = usedAdvantage.amount

        /**
         * Returns an empty string, so the wrapper adds no text when converted to a string.
         */
        override fun toString() = ""
    }

    inner class UsedAdvantageViewHolder(val binding: PriceRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = usedAdvantages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsedAdvantageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<PriceRowBinding>(
                inflater,
                R.layout.item_account_used_advantage,
                parent,
                false
            )

        return UsedAdvantageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UsedAdvantageViewHolder, position: Int) {
        val usedAdvantage = this.usedAdvantages[position]

        holder.binding.bind(AccountUsedAdvantageBinder(usedAdvantage, holder))
    }
}
