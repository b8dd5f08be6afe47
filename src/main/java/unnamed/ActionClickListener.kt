/*
 * Routes a click to one of two MPDeliveryOptionRelayItem callbacks, passing each the item's
 * deliveryOptionViewModel and deliveryId; the action value picks which callback runs.
 */
package unnamed

import android.view.View

internal class ActionClickListener(val owner: MPDeliveryOptionRelayItem, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Actions 2 and 3 call onOptionClicked, while 0, 1 and every other value call
        // onRelayToChoose.
        when (action) {
            0 -> owner.onRelayToChoose(owner.deliveryOptionViewModel, owner.deliveryId)
            1 -> owner.onRelayToChoose(owner.deliveryOptionViewModel, owner.deliveryId)
            2 -> owner.onOptionClicked(owner.deliveryOptionViewModel, owner.deliveryId)

            3 -> owner.onOptionClicked(owner.deliveryOptionViewModel, owner.deliveryId)
            else -> owner.onRelayToChoose(owner.deliveryOptionViewModel, owner.deliveryId)
        }
    }
}
