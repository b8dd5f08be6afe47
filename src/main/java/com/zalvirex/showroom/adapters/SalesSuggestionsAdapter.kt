/*
 * Shows SaleModel entries in a RecyclerView, one products_suggestions_sale row each. Each bind
 * passes the item at that position, this adapter and the holder itself into a
 * SuggestionsBindLambda.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zalvirex.showroom.R
import unnamed.ContainedBinding
import unnamed.SaleModel
import unnamed.bind

class SalesSuggestionsAdapter(val fragment: Fragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
 inner class SalesSuggestionViewHolder(val binding: ContainedBinding) : RecyclerView.ViewHolder(binding.root)

 /**
  * Starts empty; assigning a new list does not notify the RecyclerView from this class, so the
  * owner has to request the refresh.
  */
 var items = listOf<SaleModel>()
 override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = SalesSuggestionViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.products_suggestions_sale, parent, false))

 override fun getItemCount(): Int = items.size
 /**
  * The cast holds because only a SalesSuggestionViewHolder is ever created.
  */
 override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
  (holder as SalesSuggestionViewHolder).binding.bind(
   SuggestionsBindLambda(
    items[position],
    this,
    holder
   )
  )
 }

}
