/*
 * Lists Brand rows in an AdapterView and narrows them by name through a Filter. The owner assigns
 * brandData, getCount caps the rows at its visibleBrandCount, and getView binds each row with a
 * SuggestionBinder built from the brand and onItemClicked. Matches published by the filter are
 * copied back into brandData before the view redraws.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import com.cybevel.core.exposed.models.Brand
import unnamed.BrandItemBinding
import unnamed.BrandsViewState
import unnamed.bind

class BrandListAdapter(var onItemClicked: (Brand) -> Unit) : BaseAdapter(), Filterable {

  class BrandRowViewHolder(val binding: BrandItemBinding)

  companion object {
   const val DEFAULT_VALUE = 0
  }

  /**
   * Stays null until the owner assigns it; while null there are zero rows and every item lookup
   * gives null.
   */
  var brandData: BrandsViewState? = null

  /**
   * For example, a visibleBrandCount of 5 with 12 brands gives 5 rows, 20 with 12 brands gives 12,
   * and a null brandData gives 0.
   */
  override fun getCount(): Int {
   // a visible brand count of -1 shows every brand
   return if (brandData != null && brandData!!.visibleBrandCount == -1) brandData?.brands?.size
           ?: 0 else minOf((brandData?.visibleBrandCount
           ?: 0), (brandData?.brands?.size ?: 0))
  }

  override fun getItem(position: Int): Brand? {
   return brandData?.brands?.getOrNull(position)
  }

  override fun getItemId(position: Int): Long {
   // A position outside the list maps to id 0 through DEFAULT_VALUE.
   return brandData?.brands?.getOrNull(position)?.id ?: DEFAULT_VALUE.toLong()
  }

  override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
   if (parent == null) return null
   // A recycled view is reused only when its tag holds a BrandRowViewHolder; otherwise a new
   // binding is inflated below.
   var holder = if (convertView?.tag != null) (convertView.tag as? BrandRowViewHolder) else null

   if (holder == null) {
    holder = BrandRowViewHolder(BrandItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
   }

   getItem(position)?.let { brand ->
    holder?.binding?.bind(SuggestionBinder(brand, onItemClicked))
   }

   return holder?.binding?.root
  }

  override fun getFilter(): Filter {
   // The filter matches against brandData as it stands when getFilter is called.
   return BrandFilter(brandData) {
    brandData = brandData?.copy(brands = it)
    notifyDataSetChanged()
   }
  }

  class BrandFilter(val data: BrandsViewState?, val onPublish: (List<Brand>) -> Unit) : Filter() {
   override fun performFiltering(charSequence: CharSequence?): FilterResults {
    val result = FilterResults()
    val brands = arrayListOf<Brand>()
    // The match is a case-insensitive substring test, so query "AD" matches the name "blade"; null
    // names never match, and a null query gives an empty list.
    charSequence?.let {
     brands.addAll(data?.brands?.filter { brand -> brand.name?.lowercase()?.contains(charSequence.toString().lowercase()) == true }
             ?: listOf())
    }
    result.let { filterResults ->
     filterResults.values = brands
     filterResults.count = brands.size
    }
    return result
   }

   override fun publishResults(query: CharSequence?, results: FilterResults?) {
    // A zero count leaves brandData and the shown rows unchanged.
    if (results != null && results.count > 0) {
     @Suppress("UNCHECKED_CAST")
     val tempList = (results.values as? List<Brand>) ?: listOf()
     onPublish(tempList)
    }
   }
  }
 }
