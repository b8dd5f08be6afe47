/*
 * Handles a click by passing the view model's quantity limit moved by one, plus its selected
 * quantity, to setQuantityWithinLimit, then has the bottom sheet redraw its quantity.
 */
package unnamed

import android.view.View
import com.zalvirex.showroom.fragments.QuantityBottomSheet
import com.zalvirex.showroom.viewmodels.QuantityViewModel

class QuantityStepListener(val viewModel: QuantityViewModel, val bottomSheet: QuantityBottomSheet, val mode: Int) : View.OnClickListener {
	// Mode 0 decrements the quantity, any other mode increments it
	override fun onClick(view: View?) {
		when (mode) {
			// The refresh runs in run on the call's result, so it always follows the set call.
			0 -> viewModel.setQuantityWithinLimit(viewModel.quantityLimit - 1, viewModel.selectedQuantity).run { bottomSheet.updateQuantityUi() }
			else -> viewModel.setQuantityWithinLimit(viewModel.quantityLimit + 1, viewModel.selectedQuantity).run { bottomSheet.updateQuantityUi() }
		}
	}
}
