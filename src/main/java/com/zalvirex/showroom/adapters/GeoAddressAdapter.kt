/*
 * Lists address suggestions, each showing its street as a title with postal code and city below.
 * Tapping a row passes the address to geoAddressClickListener. addresses is a plain property with
 * no change notification, so a caller that replaces it must notify the adapter for the list to
 * update.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import unnamed.bind
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalvirex.showroom.R
import com.cybevel.core.exposed.models.GeoAddress
import unnamed.BindingHelper
import unnamed.GeoAddressBinding

class GeoAddressAdapter(
    val geoAddressClickListener: (GeoAddress) -> Unit
) : RecyclerView.Adapter<GeoAddressAdapter.GeoAddressViewHolder>() {
    inner class GeoAddressBind(
        private val address: GeoAddress
    ) {
        /**
         * Uses the same postal-code and city text as the row, not the street.
         */
        override fun toString() = formattedAddress()

        fun title() = address.street

        /**
         * Missing parts become empty and the joining space is trimmed. Postal code "75001" with a
         * null city gives "75001", and both null give "".
         */
        fun formattedAddress() = "${address.postalCode.orEmpty()} ${address.city.orEmpty()}".trim()

        fun selectAddress() = this@GeoAddressAdapter.geoAddressClickListener.invoke(address)
    }

    inner class GeoAddressViewHolder(val binding: GeoAddressBinding) :
        RecyclerView.ViewHolder(binding.root)

    var addresses: List<GeoAddress> = emptyList()

    override fun getItemCount() = addresses.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeoAddressViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<GeoAddressBinding>(inflater, R.layout.row_address_geo, parent, false)

        return GeoAddressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GeoAddressViewHolder, position: Int) {
        val geoAddress = this.addresses[position]

        holder.binding.bind(GeoAddressBindAction(geoAddress, this))
    }
}
