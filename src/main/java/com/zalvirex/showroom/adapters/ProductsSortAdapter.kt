/*
 * Shows a list of Sort options in a RecyclerView, one inflated RowSortItemBinding row per entry in
 * sorts. Each bind sets the row's name, colors it with the accent when selected and otherwise with
 * the text color the row's layout started with, shows the check image only when selected, and
 * attaches a ClickActionListener built from this adapter and that sort.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalvirex.showroom.R
import com.cybevel.core.exposed.models.Sort
import unnamed.ClickActionListener
import unnamed.RowSortItemBinding
import unnamed.bind
import unnamed.toggleVisibility

class ProductsSortAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var sorts: List<Sort> = listOf()
    var onSortSelected: (Sort) -> Unit = {}

    override fun getItemCount(): Int {
        return sorts.size
    }

    override fun onBindViewHolder(rawHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds a SortViewHolder whatever view type it
        // is given.
        val holder = rawHolder as SortViewHolder
        val sort = sorts[position]
        holder.binding.bind {
            txt.text = sort.name
            txt.setTextColor(
                if (sort.isSelected == true) {
                    ContextCompat.getColor(
                        holder.binding.root.context,
                        R.color.omegaTextPrimaryAccent
                    )
                } else {
                    // Rows are recycled, so a row that was accent-colored must get its original
                    // color back, or an unselected sort would still look selected.
                    holder.defaultTextColor
                }
            )
            selectedImg.toggleVisibility(sort.isSelected ?: false)
            root.setOnClickListener(
                ClickActionListener(this@ProductsSortAdapter, sort)
            )
        }
    }

    override fun onCreateViewHolder(parentView: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return SortViewHolder(
            binding = RowSortItemBinding.inflate(LayoutInflater.from(parentView.context), parentView, false)
        )
    }

    inner class SortViewHolder(val binding: RowSortItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once from the freshly inflated row, before any bind has changed its color, so it
         * holds the layout's own text color.
         */
        val defaultTextColor = binding.txt.currentTextColor
    }
}
