package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.DeliveryHeaderItemBind

/**
 * Header of a delivery group; green when one of its options is selected. DeliveryHeaderItemBind
 * fills it.
 */
open class DeliveryHeaderItem(val info: DeliveryInfo2, val isGreen: Boolean) : ViewBindingItem<ViewBinding>() {
    override fun getLayout(): Int = R.layout.item_delivery_header

    override fun createBinding(view: View): ViewBinding = DeliveryHeaderBinding.bind(view)

    override fun bind(viewBinding: ViewBinding, position: Int) {
        DeliveryHeaderItemBind(this).invoke(viewBinding as DeliveryHeaderBinding)
    }
}
