/*
 * Fills a price-row layout with one used advantage: its title, a localized used-date label
 * followed by the date, and a localized order-id label followed by the id. Label strings are read
 * through the holder's view context.
 */
package com.zalvirex.showroom.adapters

import com.zalvirex.showroom.R
import unnamed.ActionClickListener2
import unnamed.PriceRowBinding
import unnamed.UsedAdvantageItem

class AccountUsedAdvantageBinder(
    private val usedAdvantage: UsedAdvantageItem,
    private val holder: UsedAdvantagesAdapter.UsedAdvantageViewHolder
) : (PriceRowBinding) -> Unit {

    override fun invoke(binding: PriceRowBinding) {
        binding.priceText.text = usedAdvantage.title
        binding.titleText.text = String.format("%s %s",
                holder.binding.root.context.getString(R.string.account_used_advantage_used_date),
                usedAdvantage.dateUsed)
        binding.underlinedText.text = String.format("%s %s", holder.binding.root.context.getString(R.string.account_used_advantage_order_id), usedAdvantage.orderId)
        // Shows percent when hasPercent is true and amount otherwise, so only one of the two
        // appears.
        binding.subtitleText.text = if (usedAdvantage.hasPercent) usedAdvantage.percent else usedAdvantage.amount
        // Only the order-id text is clickable; its listener receives the advantage and the holder.
        binding.underlinedText.setOnClickListener(ActionClickListener2(usedAdvantage, holder))
    }
}
