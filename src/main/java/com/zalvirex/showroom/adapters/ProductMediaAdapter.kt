/*
 * Feeds a RecyclerView with one item_pager page for each Media. Each bind hands ProductMediaBind
 * this adapter, the whole media list, the position and onMediaClick, rather than only the single
 * Media at that position.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zalvirex.showroom.R
import com.cybevel.core.exposed.models.Media
import unnamed.CardHoloBinding
import unnamed.bind

class ProductMediaAdapter(val fragment: Fragment, val medias: List<Media>, val onMediaClick: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
 inner class ProductMediaViewHolder(val binding: CardHoloBinding ) : RecyclerView.ViewHolder(binding.root)
 override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ProductMediaViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_pager, parent, false))
 override fun getItemCount(): Int = medias.size
 /**
  * The cast holds because onCreateViewHolder only ever creates a ProductMediaViewHolder.
  */
 override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
  (holder as ProductMediaViewHolder).binding.bind(
   ProductMediaBind(
    this,
    medias,
    position,
    onMediaClick
   )
  )
 }
}
