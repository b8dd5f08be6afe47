/*
 * Shows the keyframes of a ShapeData as item_universe rows in a RecyclerView. The owner assigns
 * universes, and each bind casts the keyframe at that position to MenuItemModel and hands it, with
 * this adapter and the holder, to UniverseBindLambda.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zalvirex.showroom.R
import unnamed.SubItemBindingBase
import unnamed.MenuItemModel
import unnamed.ShapeData
import unnamed.bind

class UniversesAdapter(val fragment: Fragment, val onUniverseOpened: (String, String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
 /**
  * While this is null, no rows are counted and onBindViewHolder binds nothing.
  */
 var universes: ShapeData? = null

 inner class UniverseViewHolder(val binding: SubItemBindingBase) : RecyclerView.ViewHolder(binding.root)

 override fun getItemCount(): Int = universes?.keyframes?.size ?: 0

 override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
  val viewHolder = holder as UniverseViewHolder
  universes?.let {
   // The !! throws if keyframes is null, and the cast throws if an entry is not a MenuItemModel.
   viewHolder.binding.bind(UniverseBindLambda(this, it.keyframes!![position] as MenuItemModel, viewHolder))
  }
 }

 override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = UniverseViewHolder(DataBindingUtil.inflate<SubItemBindingBase>(LayoutInflater.from(parent.context), R.layout.item_universe, parent, false))
}
