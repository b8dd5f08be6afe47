/*
 * Routes a view click to one of two DeliveryOptionsController calls, chosen by the integer action
 * fixed at construction.
 */
package unnamed

import android.view.View

class DeliveryOptionsClickListener(
    private val controller: DeliveryOptionsController,
    private val action: Int
) : View.OnClickListener {

    private object Action {
        const val ADDRESSES: Int = 0
    }

    override fun onClick(v: View?) {
        when (action) {
            Action.ADDRESSES -> controller.addressesClick()
            // edit address, also for any other action value
            else -> controller.editAddress()
        }
    }
}
