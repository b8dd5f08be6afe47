/*
 * RecyclerView adapter that lists facets as filter rows. Each row shows the facet name parsed from
 * HTML and gets a click listener built from this adapter and the row's facet.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import unnamed.bind
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import unnamed.ActionClickListener2
import unnamed.BindingHelper
import unnamed.FacetViewModel
import unnamed.RowHomeFilterItemBinding

@Suppress("CanBeParameter")
class FacetAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so the displayed rows change only when a
     * refresh is triggered.
     */
    var facets = listOf<FacetViewModel>()
    var onFacetClicked: (FacetViewModel) -> Unit = {}

    inner class ViewHolder(
        val binding: RowHomeFilterItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = facets.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only this inner ViewHolder.
        val viewHolder = holder as ViewHolder
        val facet = facets[position]
        viewHolder.binding.bind {
            root.setOnClickListener(ActionClickListener2(this@FacetAdapter, facet))
            // A null name becomes an empty string, so the row shows blank text instead of failing.
            filterText.text = HtmlCompat.fromHtml(facet.name ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowHomeFilterItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }
}
