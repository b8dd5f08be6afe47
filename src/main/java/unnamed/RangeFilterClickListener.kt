/*
 * Handles the buttons of a price range filter sheet. Mode 0 only closes the sheet. Any other mode
 * swaps the range filters in the root search view model, runs a new search and then closes the
 * sheet.
 */
package unnamed

import android.view.View
import com.zalvirex.showroom.fragments.RangeFilterBottomSheet
import com.zalvirex.showroom.fragments.RangeFilterSubmitFilter
import com.cybevel.core.exposed.models.SearchFilter

class RangeFilterClickListener(
    val sheet: RangeFilterBottomSheet,
    val mode: Int // 0 = cancel, otherwise submit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                sheet.dismissAllowingStateLoss()
            }
            else -> {
                // If there is no search view model, nothing happens and the sheet stays open.
                sheet.viewModel.searchResultLiveData.value?.searchViewModel?.let { rootSearchViewModel ->
                    rootSearchViewModel.filters.removeAll(RangeFilterSubmitFilter(sheet))
                    // The keys use the facet id with a suffix, so facet "price" gives "price_min"
                    // and "price_max". The field text is passed as typed, even if it is empty.
                    rootSearchViewModel.filters.add(
                        SearchFilter(
                            "${sheet.facetId}_min",
                            null,
                            sheet.binding!!.priceFrom.text.toString(),
                            null,
                            "and",
                        )
                    )
                    rootSearchViewModel.filters.add(
                        SearchFilter(
                            "${sheet.facetId}_max",
                            null,
                            sheet.binding!!.priceTo.text.toString(),
                            null,
                            "and",
                        )
                    )
                    // The search restarts at index 0, because the changed filters make earlier
                    // paging invalid.
                    sheet.viewModel.search(filters = rootSearchViewModel.filters, startIndex = 0)
                    sheet.dismissAllowingStateLoss()
                }
            }
        }
    }

}
