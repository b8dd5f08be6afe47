/*
 * Grid span lookup. Each position spans its sale template's column count, or the layout manager's
 * full span count when that is missing.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import com.zalvirex.showroom.activity.ProductsFragment

class ProductSpanSizeLookup(
  private val items: List<SaleModel>, private val fragment: ProductsFragment
) : GridLayoutManager.SpanSizeLookup() {
  override fun getSpanSize(i: Int): Int {
    var spanSizeLookUpValue = items.getOrNull(i)?.sale?.template?.column?:fragment.layoutManager.spanCount
    // A negative column also falls back, so -1 becomes the full span count.
    if (spanSizeLookUpValue < 0) {
      spanSizeLookUpValue = fragment.layoutManager.spanCount
    }
    return spanSizeLookUpValue
  }
}
