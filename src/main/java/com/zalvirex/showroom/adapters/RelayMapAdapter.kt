/*
 * Lists DeliveryOptionViewModel relays as MapRelayBinding rows, with callbacks for more info and
 * for selecting a relay. Assigning relays refreshes the whole list. Each bind passes the relay,
 * its holder and the adapter to a RelayViewHolderBindLambda. The holder's two helpers both read
 * the header layout's visibility and set the expand icon, chevron and divider to match it, so each
 * should be called after that visibility changes.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import unnamed.bind
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zalvirex.showroom.R
import unnamed.BindingHelper
import unnamed.DeliveryOptionViewModel
import unnamed.MapRelayBinding

class RelayMapAdapter(
    val fragment: Fragment,
    val relayMoreInfo: (DeliveryOptionViewModel) -> Unit,
    val deliveryRelaySelected: (DeliveryOptionViewModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The setter redraws every row through notifyDataSetChanged instead of reporting item-level
     * changes. This happens even when the new list equals the old one.
     */
    var relays: List<DeliveryOptionViewModel> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: MapRelayBinding =
            MapRelayBinding.inflate(inflater, parent, false)
        return RelayViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val relayViewHolder = holder as RelayViewHolder

        val relay = relays[position]
        relayViewHolder.binding.bind(RelayViewHolderBindLambda(relay, relayViewHolder, this))
    }

    override fun getItemCount(): Int {
        return relays.size
    }

    inner class RelayViewHolder(val binding: MapRelayBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A VISIBLE header shows the expand-less icon and a GONE header shows the expand-more
         * icon. INVISIBLE matches neither branch, so the icon stays as it was.
         */
        fun updateExpandIcon() {
            when (binding.headerLayout.root.visibility) {
                View.VISIBLE -> binding.footerLayout.expandIcon.setImageResource(
                    R.drawable.ic_expand_less_black_24dp
                )
                View.GONE -> binding.footerLayout.expandIcon.setImageResource(
                    R.drawable.ic_expand_more_black_24dp
                )
            }
        }

        /**
         * Uses the same test as updateExpandIcon: the chevron and divider become VISIBLE or GONE
         * together with the header. Either view may be null in the binding, and then the ?. call
         * skips it. An INVISIBLE header leaves both views unchanged.
         */
        fun applyVisibility() {
            when (binding.headerLayout.root.visibility) {
                View.VISIBLE -> {
                    binding.chevronImage?.visibility = View.VISIBLE
                    binding.divider?.visibility = View.VISIBLE
                }
                View.GONE -> {
                    binding.chevronImage?.visibility = View.GONE
                    binding.divider?.visibility = View.GONE
                }
            }
        }
    }
}
