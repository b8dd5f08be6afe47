/*
 * Adapter for the suggestions inside one search section. getItemViewType maps each suggestion's
 * section to a view type, onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * fills the row. Product and sale rows are filled by their bind lambdas, and history rows are
 * bound inline.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import unnamed.ItemSearchSuggestHistoryBinding
import unnamed.ItemSearchSuggestProductBinding
import unnamed.ItemSearchSuggestSaleBinding
import unnamed.SearchSuggestion
import unnamed.SuggestAnswerClickListener
import unnamed.bind
import unnamed.fromHtml2

class SuggestItemAdapter(
    val fragment: Fragment,
    val onSuggestClick: (SearchSuggestion) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The caller replaces the whole list, and setting it does not notify the adapter, so
     * notifyDataSetChanged must follow.
     */
    var items: List<SearchSuggestion> = emptyList()

    override fun getItemCount(): Int = items.size

    /**
     * A section of "product" gives 1, "history" gives 2, and any other value gives 3.
     * onCreateViewHolder relies on these same numbers.
     */
    override fun getItemViewType(position: Int): Int =
        items[position].run {
            when (section) {
                "product" -> 1
                "history" -> 2
                else -> 3
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SearchSuggestProductViewHolder) {
            holder.binding.bind(SearchSuggestProductBindLambda(items[position], this))
            return
        }
        // History rows are bound inline with click code 0. This branch has no return, but the sale
        // check after it cannot match a history holder.
        if (holder is SearchSuggestHistoryViewHolder) {
            val answer = items[position]
            with(holder.binding) {
                root.setOnClickListener(SuggestAnswerClickListener(this@SuggestItemAdapter, answer, 0))
                highlightedText.text = answer.highlightedValue.fromHtml2()
            }
        }
        if (holder is SearchSuggestSaleViewHolder) {
            holder.binding.bind(SearchSuggestSaleBindLambda(items[position], this))
            return
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 3 and any unknown number inflate the sale layout. Each view is inflated without
        // attaching to the parent, because RecyclerView attaches it itself.
        return when (viewType) {
            1 -> SearchSuggestProductViewHolder(
                ItemSearchSuggestProductBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            2 -> SearchSuggestHistoryViewHolder(
                ItemSearchSuggestHistoryBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            else -> SearchSuggestSaleViewHolder(
                ItemSearchSuggestSaleBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
    }

    inner class SearchSuggestHistoryViewHolder(val binding: ItemSearchSuggestHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SearchSuggestProductViewHolder(val binding: ItemSearchSuggestProductBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SearchSuggestSaleViewHolder(val binding: ItemSearchSuggestSaleBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object
}
