/*
 * Lists universe entries with their picture. A tap reports the entry's action and label to
 * onUniverseOpened. universes is a plain property with no change notification, so a caller that
 * replaces it must notify the adapter itself.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import unnamed.bind
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalvirex.showroom.R
import unnamed.BindingHelper
import unnamed.MenuItemModel
import unnamed.SubitemUniverseBinding

class UniverseAdapter(
    val onUniverseOpened: (String, String) -> (Unit)

) : RecyclerView.Adapter<UniverseAdapter.UniverseViewHolder>() {

    inner class UniverseViewHolder(val binding: SubitemUniverseBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class UniverseSubitemBind(val universe: MenuItemModel) {
        /**
         * The entry's media picture serves as the logo.
         */
        fun universeLogo() = universe.media?.url

        /**
         * The action is passed first and the label second, matching the (String, String) callback
         * order. A null label is sent as an empty string.
         */
        fun openPage() {
            // The entry's route and its label (the screen name reported to analytics).
            val screenName = universe.label

            this@UniverseAdapter.onUniverseOpened(universe.action, screenName ?: "")
        }

        /**
         * Returns the same media URL as universeLogo. Both are null when the entry has no media.
         */
        fun universeImage() = universe.media?.url

        override fun toString(): String = universe.toString()
    }

    /**
     * getItemCount and onBindViewHolder read this list directly, so both see a replacement at
     * once.
     */
    var universes = emptyList<MenuItemModel>()

    override fun getItemCount() = universes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UniverseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: SubitemUniverseBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.subitem_universe,
            parent,
            false
        )

        return UniverseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UniverseViewHolder, position: Int) {
        val universe = this.universes[position]

        holder.binding.bind { setUniverse(UniverseSubitemBind(universe)) }
    }
}
