package unnamed

import android.view.View
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.DeliveryReturnFeesBind

/**
 * The return-fees button of the delivery list; a tap hands the fees text to onClick.
 */
class ReturnFeesItem(val fees: String, val onClick: (String) -> Unit) : ViewBindingItem<DeliveryInfoBinding>() {
    override fun getLayout(): Int = R.layout.item_delivery_info

    override fun createBinding(view: View): DeliveryInfoBinding = DeliveryInfoBinding.bind(view)

    override fun bind(binding: DeliveryInfoBinding, position: Int) {
        DeliveryReturnFeesBind(this).invoke(binding)
    }
}
