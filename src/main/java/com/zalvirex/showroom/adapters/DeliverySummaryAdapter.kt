/*
 * Renders a list of DeliveryInfo entries as DeliverySummaryBinding rows. Each row is bound through
 * a DeliverySummaryBindLambda built from that row's entry alone, so the adapter has no callbacks
 * or per-row state.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import unnamed.bind
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.BindingHelper
import unnamed.DeliveryInfo
import unnamed.DeliverySummaryBinding

internal class DeliverySummaryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so the list shows no rows at first. Assigning a new list does not notify the
     * adapter, so the caller has to trigger a notify call before the RecyclerView redraws.
     */
    var summaries: List<DeliveryInfo> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding = DeliverySummaryBinding.inflate(inflater, parent, false)
        return DeliverySummaryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val summaryViewHolder = holder as DeliverySummaryViewHolder
        val summary = summaries[position]
        summaryViewHolder.binding.bind(DeliverySummaryBindLambda(summary))
    }

    override fun getItemCount(): Int {
        return summaries.size
    }

    internal inner class DeliverySummaryViewHolder(val binding: DeliverySummaryBinding) :
        RecyclerView.ViewHolder(binding.root)
}
