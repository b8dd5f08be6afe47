/*
 * Shows a flat list that mixes product headers with selectable size rows for those products.
 * getItemViewType checks each entry's class to pick a header or size layout, and onBindViewHolder
 * casts the entry back to fill it. Size rows show the label as HTML, tint the selected size, and
 * wire both the row click and the checkbox to listener objects built from this adapter and the
 * size.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalvirex.showroom.R
import unnamed.CheckedChangeHandler
import unnamed.ClickActionListener
import unnamed.FilterHeaderBinding
import unnamed.FilterItemBinding
import unnamed.ProductModel
import unnamed.ProductSizeViewModel
import unnamed.bind

class SizesAdapter(val onSizeClicked: (ProductSizeViewModel) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * ProductModel entries become header rows and every other entry is cast to
     * ProductSizeViewModel, so no other type may appear here.
     */
    var items: List<Any> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Type 1 is a header and type 2 a size row; onCreateViewHolder treats any type other than 1 as
     * a size row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is ProductModel) 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            val product = items[position] as ProductModel
            holder.binding.bind {
                // The name is parsed as HTML, and a null name is shown as empty text.
                label.text = HtmlCompat.fromHtml(product.name ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            }

        } else if (holder is ItemViewHolder) {
            val productSize = items[position] as ProductSizeViewModel
            holder.binding.bind {
                label.text = HtmlCompat.fromHtml(productSize.label ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                // A selected size uses the accent colour; otherwise the layout's original colour
                // saved in the holder is used, so a reused holder doesn't keep the accent.
                label.setTextColor(
                    if (productSize.selected)
                        ContextCompat.getColor(root.context, R.color.omegaTextPrimaryAccent)
                    else
                        holder.textColor
                )

                root.setOnClickListener(
                    ClickActionListener(
                        this@SizesAdapter,
                        productSize
                    )
                )

                // The listener is detached before isChecked is set, so the programmatic change
                // fires no handler, then it is reattached for this size.
                checkBox.setOnCheckedChangeListener(null)
                checkBox.isChecked = productSize.selected
                checkBox.setOnCheckedChangeListener(CheckedChangeHandler(this@SizesAdapter, productSize))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 1) {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding: FilterHeaderBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.row_filter_header,
                parent,
                false
            )
            HeaderViewHolder(binding)
        } else {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding: FilterItemBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.row_filter_item_v2,
                parent,
                false
            )
            ItemViewHolder(binding)
        }

    inner class HeaderViewHolder(val binding: FilterHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ItemViewHolder(val binding: FilterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once at creation, before any bind recolours the label.
         */
        @ColorInt val textColor = binding.label.currentTextColor
    }

    companion object
}
