/*
 * Binds a merchant section: its title, a "more" link wired to the section's click action, and a
 * nested list of product tiles built from the section's products.
 */
package com.zalvirex.showroom.adapters

import androidx.recyclerview.widget.RecyclerView
import com.zalvirex.showroom.R
import com.xwray.groupie.GroupAdapter
import unnamed.ClickActionListener
import unnamed.MerchantProductItem
import unnamed.MerchantSectionItem
import unnamed.MerchantSectionItemBinding

class MerchantSectionItemBinder(private val item: MerchantSectionItem) : (MerchantSectionItemBinding) -> Unit {
    override fun invoke(binding: MerchantSectionItemBinding) {
        binding.subtitleText.text = item.section?.title

        binding.underlinedText.text = binding.root.context.getString(R.string.product_marketplace_merchant_more)
        binding.underlinedText.setOnClickListener(ClickActionListener(item, binding))

        // The nested RecyclerView must already hold a GroupAdapter. Each bind wraps every product
        // in a MerchantProductItem sharing the section's fragment, and update replaces the
        // previous contents with this list.
        val adapter = binding.recyclerView.adapter as GroupAdapter<RecyclerView.ViewHolder>

        val items = item.products.map { product -> MerchantProductItem(item.fragment, product) }
        adapter.update(items)
    }
}
