package unnamed

import android.view.View
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.DeliveryBrandItemBind

/**
 * A brand header in a delivery's product list.
 */
class DeliveryBrandItem(val brand: DeliveryBrandViewData) : ViewBindingItem<BindingBase>() {
    override fun getLayout(): Int = R.layout.item_delivery_brand

    override fun createBinding(view: View): BindingBase = BindingBase.bind(view)

    override fun bind(binding: BindingBase, position: Int) {
        DeliveryBrandItemBind(this).invoke(binding)
    }
}
