/*
 * Shows the AdvantageViewModel2 list given at construction, one GeneratedBindingBase row each.
 * Each bind passes the row's model and the adapter itself to a CartAdvantageViewHolderBind1.
 * Through the adapter, row code can reach the selectAdvantage and advantageConditionsClick
 * callbacks and the mutable selectedAdvantage.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import unnamed.bind
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.AdvantageViewModel2
import unnamed.BindingHelper
import unnamed.GeneratedBindingBase

class CartAdvantageAdapter(
    private val advantages: List<AdvantageViewModel2>,
    val selectAdvantage: (AdvantageViewModel2) -> Unit,
    val advantageConditionsClick: (AdvantageViewModel2) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null means no advantage is chosen. This class never assigns it, so any change comes from
     * code that holds the adapter.
     */
    var selectedAdvantage: AdvantageViewModel2? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: GeneratedBindingBase =
            GeneratedBindingBase.inflate(inflater, parent, false)
        return CartAdvantageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates CartAdvantageViewHolder
        // instances.
        val advantageViewHolder = holder as CartAdvantageViewHolder
        val advantage = advantages[position]

        advantageViewHolder.binding.bind(CartAdvantageViewHolderBind1(advantage, this))

    }

    override fun getItemCount(): Int {
        return advantages.size
    }

    internal inner class CartAdvantageViewHolder constructor(val binding: GeneratedBindingBase) :
        RecyclerView.ViewHolder(binding.root)

}
