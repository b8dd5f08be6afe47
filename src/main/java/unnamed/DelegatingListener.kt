/*
 * A single listener class for pull-to-refresh, web view and range bar callbacks, where each public
 * constructor binds one target type. Every callback casts the target to the type it expects. A
 * callback must therefore reach only the instance built for that target, or the cast throws
 * ClassCastException. A range change with a null binding writes nothing.
 */
package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalvirex.showroom.activity.ProductsFragment
import com.zalvirex.showroom.activity.WebViewActivity
import com.zalvirex.showroom.fragments.RangeFilterBottomSheet
import com.zalvirex.showroom.widget.RangeBar

class DelegatingListener
private constructor(private val kind: Int, private val target: Any) :
		SwipeRefreshLayout.OnRefreshListener,
		WebViewListener, RangeBar.OnRangeChangeListener {

	constructor(target: ProductsFragment) : this(9, target)
	constructor(target: WebViewActivity) : this(10, target)
	constructor(target: RangeFilterBottomSheet) : this(11, target)

	// Sets the fragment's loadPending to false and then reloads products. apply returns the
	// fragment itself, so loadProducts is chained on the same instance.
	override fun onRefresh() = (target as ProductsFragment)
			.apply { loadPending = false }
			.loadProducts()

	// The thumbs' values are written into the two price fields.
	override fun onRangeChanged(rangeBar: RangeBar, selectedMin: Int, selectedMax: Int) {
		(target as RangeFilterBottomSheet).binding?.let { binding ->
			binding.priceFrom.setText(selectedMin.toString())
			binding.priceTo.setText(selectedMax.toString())
		}
	}
}
