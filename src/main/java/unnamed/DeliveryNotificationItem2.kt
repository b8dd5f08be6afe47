/*
 * Groupie item for the delivery notification container layout. bind wraps the whole item, with its
 * highlighted flag, notification and click callback, in a DeliveryNotificationItemBind and hands
 * it to the binding.
 */
package unnamed

import android.view.View

import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.DeliveryNotificationItemBind
import com.cybevel.core.exposed.models.DeliveryNotification

class DeliveryNotificationItem2(val highlighted: Boolean, val notification: DeliveryNotification, val deliveryNotificationClick: (DeliveryNotification) -> Unit) : ViewBindingItem<DeliveryNotificationBinding>() {

    override fun bind(viewBinding: DeliveryNotificationBinding, position: Int) {
        viewBinding.bind(DeliveryNotificationItemBind(this))
    }

    override fun getLayout(): Int = R.layout.item_delivery_notification_container

    override fun createBinding(view: View): DeliveryNotificationBinding {
        return DeliveryNotificationBinding.bind(view)
    }



}
