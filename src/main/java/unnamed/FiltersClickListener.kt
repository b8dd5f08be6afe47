/*
 * One listener class serves the filters drawer's buttons, and action picks what a click does. 0
 * closes the drawer, 1 clears the view model's filters and leaves the drawer open, and any other
 * value tags PRODUCTS_FILTER_SELECTED when a filter is set, then closes the drawer.
 */
package unnamed

import android.view.View
import com.zalvirex.showroom.fragments.FiltersHomeFragment

class FiltersClickListener(
    val fragment: FiltersHomeFragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.closeDrawer()
            }
            1 -> {
                fragment.viewModel.clearFilters()
            }
            else -> {
                // A null filters list counts as empty, so nothing is tagged.
                if (fragment.viewModel.filters?.isNotEmpty() == true) {
                    getPulsar().tag("PRODUCTS_FILTER_SELECTED")
                }
                fragment.closeDrawer()
            }
        }
    }

}
