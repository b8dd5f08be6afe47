/*
 * Handles clicks in the size filter screen: mode 1 clears every size selection in the current data
 * and reapplies the filter, while other modes dismiss the screen.
 */
package unnamed

import android.view.View

import com.zalvirex.showroom.fragments.SizeFilterFragmentV2

class SizeFilterClickListener(val fragment: SizeFilterFragmentV2, val mode: Int) : View.OnClickListener {
	override fun onClick(view: View) {
		when (mode) {
			0 -> {
				fragment.dismissAllowingStateLoss()
			}
			1 -> {
				// When no size data is loaded yet, the filter is still reapplied.
				fragment.viewModel.sizesLiveData.value?.let {
					for (dateSelectorModel in it.products) {
						for (sizeSelector in dateSelectorModel.sizes) {
							sizeSelector.selected = false
						}
					}
				}
				fragment.applySizeFilter()
			}
			else -> {
				fragment.dismissAllowingStateLoss()
			}
		}
		
	}
}
