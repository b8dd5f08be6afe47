/*
 * Click listener for a default delivery option: it calls the owner's onOptionClicked with the
 * owner's delivery option view model and delivery id.
 */
package unnamed

import android.view.View

class DefaultOptionClickListener(val owner: MPDeliveryOptionDefaultItem, val usecaseParameters: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Both branches read the same three owner fields and make the same call, so
        // usecaseParameters does not change the outcome.
        when (usecaseParameters) {
            0 -> {
                val onOptionClicked = owner.onOptionClicked
                val deliveryOptionViewModel = owner.deliveryOptionViewModel
                val deliveryId = owner.deliveryId
                onOptionClicked.invoke((deliveryOptionViewModel), (deliveryId))
            }
            else -> {
                val onOptionClicked = owner.onOptionClicked
                val deliveryOptionViewModel = owner.deliveryOptionViewModel
                val deliveryId = owner.deliveryId
                onOptionClicked.invoke((deliveryOptionViewModel), (deliveryId))
            }
        }
    }
}
