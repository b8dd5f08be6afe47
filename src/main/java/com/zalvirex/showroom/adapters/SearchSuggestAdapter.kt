/*
 * Lists search-suggestion sections in a RecyclerView, one item_search_suggest row per
 * SuggestHeader key in sections. Each row's binding gets a SearchSuggestHeaderBindLambda carrying
 * the header, the holder and this adapter; the suggestion lists themselves are not passed in the
 * bind call.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zalvirex.showroom.R
import unnamed.ItemSearchSuggestBinding
import unnamed.SearchSuggestion
import unnamed.SuggestHeader
import unnamed.bind

class SearchSuggestAdapter(
        val fragment: Fragment,
        val onSuggestClick: (SearchSuggestion) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Rows follow the map's key iteration order, and an empty map shows no rows.
   */
  var sections: Map<SuggestHeader, List<SearchSuggestion>> = mapOf()

  inner class SearchSuggestViewHolder(val binding: ItemSearchSuggestBinding) :
          RecyclerView.ViewHolder(binding.root)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return SearchSuggestViewHolder(
            DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_search_suggest, parent,
                    false
            )
    )
  }

  /**
   * Counts headers, not suggestions: two headers with ten suggestions each give two rows.
   */
  override fun getItemCount(): Int = sections.keys.size
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val viewHolder = holder as SearchSuggestViewHolder
    // The keys are copied into a new list on each bind so that they can be indexed by position.
    val header = sections.keys.toList()[position]
    viewHolder.binding.bind(SearchSuggestHeaderBindLambda(header, viewHolder, this))
  }
}
