/*
 * Summarises each sale in the cart with its brand name and the delivery option chosen for it. The
 * two constructor lists are paired by index, so row n shows sales[n] with deliveryOptions[n]. The
 * count follows sales only, so deliveryOptions needs at least as many entries as sales.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import unnamed.bind
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zalvirex.showroom.R
import com.cybevel.core.api.models.CartVP
import unnamed.BindingHelper
import unnamed.DeliveryOptionViewModel
import unnamed.ItemDeliverySummaryBinding

class DeliverySummaryAdapter2(
    internal val fragment: Fragment,
    private val sales: List<CartVP>,
    private val deliveryOptions: List<DeliveryOptionViewModel>
) : RecyclerView.Adapter<DeliverySummaryAdapter2.SummaryViewHolder>() {

    inner class DeliverySummaryBind(
        private val sale: CartVP,
        private val deliveryOption: DeliveryOptionViewModel
    ) {
        /**
         * Returns an empty string, so the wrapper contributes no text when converted to a string.
         */
        override fun toString(): String = ""

        fun brandName() = sale.name

        /**
         * Inserts the option's formatted price into the purchase_summary_delivery_option_fees
         * string. requireContext throws if the fragment is detached.
         */
        fun deliveryCost() =
            fragment.requireContext().getString(R.string.purchase_summary_delivery_option_fees, deliveryOption.formattedPrice)

        fun deliveryOptionTitle() = deliveryOption.name

        fun deliveryOptionContent() = deliveryOption.description
    }

    inner class SummaryViewHolder(val binding: ItemDeliverySummaryBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Only sales sets the count; deliveryOptions is never measured.
     */
    override fun getItemCount(): Int = sales.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewLayout = R.layout.view_summary_item
        val binding = DataBindingUtil.inflate<ItemDeliverySummaryBinding>(inflater, viewLayout, parent, false)

        return SummaryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {
        val sale = this.sales[position]
        // Read at the same index as the sale, which relies on both lists being in the same order.
        val deliveryOption = this.deliveryOptions[position]

        holder.binding.bind(DeliverySummaryViewHolderBind(sale, deliveryOption, this))
    }
}
