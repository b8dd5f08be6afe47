/*
 * List item for the delivery info layout. Its only behavior is a return-fees button that passes
 * the stored returnFees string to returnFeesClick.
 */
package unnamed

import android.view.View
import com.zalvirex.showroom.R

class DeliveryInfoItem(
    private val returnFees: String,
    val returnFeesClick: (String) -> Unit
) : ViewBindingItem<DeliveryInfoBinding>() {

    override fun createBinding(view: View): DeliveryInfoBinding {
        return DeliveryInfoBinding.bind(view)
    }

    override fun bind(viewBinding: DeliveryInfoBinding, position: Int) {

        viewBinding.bind {
            // The listener is set again on each bind, replacing any listener left on a recycled
            // view.
            viewBinding.btReturnFees.setOnClickListener {
                returnFeesClick(returnFees)
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_delivery_info
    }
}
