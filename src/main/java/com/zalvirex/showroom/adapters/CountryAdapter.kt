/*
 * Lists countries, highlights the one held in selectedCountry, and hands a tapped country to
 * countryClickListener. Both countries and selectedCountry are plain properties with no change
 * notification. A caller that replaces either one has to notify the adapter itself before rows are
 * redrawn.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import unnamed.bind
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalvirex.showroom.R
import com.cybevel.core.exposed.models.Country
import unnamed.BindingHelper
import unnamed.CountryItemBinding

class CountryAdapter(
    val countryClickListener: (Country) -> Unit
) : RecyclerView.Adapter<CountryAdapter.CountryViewHolder>() {

    inner class CountryBind(
        private val country: Country,
        private val holder: CountryViewHolder
    ) {
        /**
         * A null name becomes an empty string here, while name() returns the null unchanged.
         */
        override fun toString() = country.name ?: ""

        fun name() = country.name

        /**
         * Rows match on country code rather than object identity, so a selected Country taken from
         * another list still highlights.
         */
        fun isSelected() = this@CountryAdapter.selectedCountry?.code == country.code

        fun selectCountry() = this@CountryAdapter.countryClickListener.invoke(country)
    }

    inner class CountryViewHolder(val binding: CountryItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * isSelected compares codes, so a null selection still matches any country whose own code is
     * null, because null equals null.
     */
    var selectedCountry: Country? = null

    /**
     * getItemCount and onBindViewHolder read this list on every call, so a replacement is seen on
     * the next layout pass.
     */
    var countries: List<Country> = emptyList()

    override fun getItemCount() = countries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: CountryItemBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_country,
            parent,
            false
        )

        return CountryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val geoAddress = this.countries[position]

        holder.binding.bind(CountryViewHolderBind(geoAddress, this, holder))
    }
}
