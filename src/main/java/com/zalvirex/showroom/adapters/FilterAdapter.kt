/*
 * Shows active search filters as chips whose close icon hands the filter to onFilterClicked. Each
 * label takes the filter name with " ≥ " or " ≤ " when isMinFilter or isMaxFilter matches, then
 * the localized value, and the currency symbol is appended for ids pv_min and pv_max.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.cybevel.core.exposed.models.SearchFilter
import unnamed.HomeFilterChipBinding
import unnamed.bind
import unnamed.ConfigProvider.currencySymbol
import unnamed.DateFormatter.Companion.isMaxFilter
import unnamed.DateFormatter.Companion.isMinFilter

class FilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  var filters: List<SearchFilter> = emptyList()
  var onFilterClicked: (SearchFilter) -> Unit = { _ -> }

  override fun getItemCount(): Int {
    return filters.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as ChipViewHolder).binding.bind {
      val filter = filters[position]
      val isMin = isMinFilter(filter)
      val hasOperator = isMin || isMaxFilter(filter)
      // Filters matching neither check get no name prefix, only the value.
      var label = if (hasOperator) {
        "${filter.name}${when {
          isMin -> " ≥ "
          isMaxFilter(filter) -> " ≤ "
          else -> " : "
        }}"
      } else {
        ""
      }
      // Only the text after the first "|" is kept: "a|50" gives "50", a value without "|" stays
      // whole, and a null value gives an empty string.
      val value = filter.localizedValue?.substringAfter("|") ?: ""
      // For example, a min filter named "Price" with id pv_min and value "a|50" shows "Price ≥ 50"
      // followed by the currency symbol.
      label += if (filter.id == "pv_min" || filter.id == "pv_max") {
        "$value ${currencySymbol(root.context)}"
      } else {
        value
      }
      chip.text = HtmlCompat.fromHtml(label, HtmlCompat.FROM_HTML_MODE_LEGACY)
      chip.setOnCloseIconClickListener { onFilterClicked.invoke(filter) }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = HomeFilterChipBinding.inflate(inflater, parent, false)
    return ChipViewHolder(binding)
  }

  inner class ChipViewHolder(val binding: HomeFilterChipBinding) :
      RecyclerView.ViewHolder(binding.root)
}
