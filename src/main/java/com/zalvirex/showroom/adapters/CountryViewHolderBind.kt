/*
 * Binds one country row with its country and the adapter's selected country, and makes the whole
 * row clickable through a listener holding both.
 */
package com.zalvirex.showroom.adapters

import com.cybevel.core.exposed.models.Country
import unnamed.CountryItemBinding
import unnamed.FacetClickListener

internal class CountryViewHolderBind(
    private val country: Country,
    private val adapter: CountryAdapter,
    private val holder: CountryAdapter.CountryViewHolder
) : (CountryItemBinding) -> Unit {

    override fun invoke(binding: CountryItemBinding) {
        binding.setCountry(country)
        // selectedCountry is read at bind time, so the row shows the selection as it stood when it
        // was last bound.
        binding.setShippingCountry(adapter.selectedCountry)
        holder.itemView.setOnClickListener(FacetClickListener(adapter, country))
    }
}
