/*
 * Feeds a RecyclerView with one item_pager page for each Media, with no click callback. Each bind
 * gives SlideShowMediaBindLambda this adapter, the whole media list and the position.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zalvirex.showroom.R
import com.cybevel.core.exposed.models.Media
import unnamed.CardHoloBinding
import unnamed.bind

/**
 * activity may be null and is not read inside this class.
 */
class SlideShowMediaAdapter(val activity: FragmentActivity?, val medias: List<Media>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
 inner class SlideShowViewHolder(val binding: CardHoloBinding) : RecyclerView.ViewHolder(binding.root)
 override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = SlideShowViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_pager, parent, false))
 override fun getItemCount(): Int = medias.size
 /**
  * The cast holds because onCreateViewHolder only creates a SlideShowViewHolder.
  */
 override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
  (holder as SlideShowViewHolder).binding.bind(SlideShowMediaBindLambda(this, medias, position))
 }
}
