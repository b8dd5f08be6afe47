/*
 * Recycler row for a delivery notice that collapses itself when it has no text.
 */
package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.DeliveryInfoMixItemBind

class DeliveryInfoMixItem(
        val text: String?
) : ViewBindingItem<ViewBinding>() {

    override fun getLayout(): Int = R.layout.item_delivery_notification_container

    override fun createBinding(view: View): ViewBinding =
            DeliveryNotificationBinding.bind(view)

    override fun bind(binding: ViewBinding, position: Int) {
        (binding as DeliveryNotificationBinding).bind {
            // Visibility is set before delegating to DeliveryInfoMixItemBind, so a null or empty
            // text hides the whole row.
            root.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            DeliveryInfoMixItemBind(this@DeliveryInfoMixItem)(this)
        }
    }
}
