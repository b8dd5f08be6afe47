/*
 * Shows the MPCartAdvantageSale entries given at construction as SaleSelectorBindingBase rows.
 * Each bind passes the row's sale and the adapter to a SaleChooserViewHolderBind1. Through the
 * adapter, row code can reach the onSaleSelected callback.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import unnamed.bind
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.BindingHelper
import com.cybevel.core.exposed.models.MPCartAdvantageSale
import unnamed.SaleSelectorBindingBase

internal class SaleChooserAdapter(
    private val sales: List<MPCartAdvantageSale>,
    val onSaleSelected: (MPCartAdvantageSale) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: SaleSelectorBindingBase =
            SaleSelectorBindingBase.inflate(inflater, parent, false)
        return SaleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates SaleViewHolder instances. The
        // position indexes sales directly and stays below sales.size, because getItemCount returns
        // that size.
        val viewHolder = holder as SaleViewHolder
        val sale = sales[position]
        viewHolder.binding.bind(SaleChooserViewHolderBind1(sale, this))
    }

    override fun getItemCount(): Int {
        return sales.size
    }

    inner class SaleViewHolder constructor(val binding: SaleSelectorBindingBase) :
        RecyclerView.ViewHolder(binding.root)


}
