/*
 * List item for a delivery notification, holding only an optional title. Its layout, binding type
 * and binder must stay in step for the cast in bind to hold.
 */
package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.DeliveryMixNotificationItemBind

class DeliveryNotificationItem(val title: String?) : ViewBindingItem<ViewBinding>() {

    override fun getLayout(): Int {
        // This layout must be the one DeliveryNotificationBinding is generated from, or the bind
        // call on the next method fails.
        return R.layout.item_delivery_notification_container
    }

    override fun createBinding(view: View): ViewBinding {
        return DeliveryNotificationBinding.bind(view)
    }

    override fun bind(binding: ViewBinding, position: Int) {
        // The cast holds because createBinding always returns
        // DeliveryNotificationBinding for this item's layout.
        (binding as DeliveryNotificationBinding).bind(DeliveryMixNotificationItemBind(this))
    }
}
