/*
 * Renders facet nodes in a RecyclerView, using a header row for top-level nodes and a checkable
 * row for the rest. getItemViewType picks the row kind from topLevel, onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder fills it from facetItems at that position. Callers
 * set facetItems, selectionMode and onFacetItemSelected directly, and none of these setters
 * notifies the adapter of a change.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalvirex.showroom.R
import unnamed.FacetNode
import unnamed.FilterHeaderBinding
import unnamed.FilterItemBinding
import unnamed.bind
import unnamed.toggleVisibility

class FacetItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  var facetItems: List<FacetNode> = emptyList()
  /**
   * The checkbox visibility depends only on whether this equals SELECTION_MODE_MULTIPLE, so the
   * default "simple" and any other value are treated alike.
   */
  var selectionMode: String = "simple"
  /**
   * Fired on row click and on checkbox change with the node as it was bound; the adapter never
   * flips selected itself.
   */
  var onFacetItemSelected: (FacetNode) -> Unit = { _ -> }

  override fun getItemCount(): Int = facetItems.size

  override fun getItemViewType(position: Int): Int {
    return if (facetItems[position].topLevel) {
      HEADER
    } else {
      ITEM
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is HeaderViewHolder) {
      val facetItem = facetItems[position]
      holder.binding.bind {
        // The label is parsed as HTML, so i18n "Red" with freq 12 shows "Red (12)", and markup
        // inside i18n is rendered.
        label.text = HtmlCompat.fromHtml("${facetItem.i18n} (${facetItem.freq})", HtmlCompat.FROM_HTML_MODE_LEGACY)
      }
    } else if (holder is ItemViewHolder) {
      val facetItem = facetItems[position]
      holder.binding.bind {
        label.text = HtmlCompat.fromHtml("${facetItem.i18n} (${facetItem.freq})", HtmlCompat.FROM_HTML_MODE_LEGACY)
        label.setTextColor(
          if (facetItem.selected) {
            ContextCompat.getColor(root.context, R.color.omegaTextPrimaryAccent)
          } else {
            // The default colour is restored here so that a recycled row that was selected does
            // not keep the accent colour.
            holder.defaultTextColor
          }
        )
        checkBox.toggleVisibility(selectionMode == SELECTION_MODE_MULTIPLE)
        root.setOnClickListener { onFacetItemSelected.invoke(facetItem) }
        // The listener is cleared first so that setting the checked state of a recycled row cannot
        // invoke the previous node's callback.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.setChecked(facetItem.selected)
        checkBox.setOnCheckedChangeListener(
          object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(checkBox: CompoundButton?, checked: Boolean) {
              onFacetItemSelected.invoke(facetItem)
            }
          }
        )
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return if (viewType == HEADER) {
      val binding = FilterHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      HeaderViewHolder(binding)
    } else {
      val binding = FilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      ItemViewHolder(binding)
    }
  }

  inner class HeaderViewHolder(val binding: FilterHeaderBinding) :
      RecyclerView.ViewHolder(binding.root)

  inner class ItemViewHolder(val binding: FilterItemBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * This is read once when the holder is created, before any bind has changed the label colour.
     */
    val defaultTextColor = binding.label.getCurrentTextColor()
  }

  companion object {
    private const val HEADER = 1
    private const val ITEM = 2
    private const val SELECTION_MODE_MULTIPLE = "multiple"
  }
}
