/*
 * Shows a single row with the item_delivery_more_optionrelay layout, and a click on it runs the
 * lambda given at construction.
 */
package unnamed

import android.view.View
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.DeliveryMoreOptionRelayItemBind

internal class DeliveryMoreOptionRelayItem(
    val moreRelayClick: () -> Unit
) : ViewBindingItem<DeliveryMoreOptionRelayBinding>() {

    override fun getLayout() = R.layout.item_delivery_more_optionrelay

    /**
     * Binds to a view that is already inflated; the item holds no state besides the lambda.
     */
    override fun createBinding(view: View) = DeliveryMoreOptionRelayBinding.bind(view)

    override fun bind(binding: DeliveryMoreOptionRelayBinding, position: Int) {
        // The button's listener calls the supplied lambda for every click.
        DeliveryMoreOptionRelayItemBind(this).invoke(binding)
    }
}
