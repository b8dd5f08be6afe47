package unnamed

import android.view.View
import com.zalvirex.showroom.R

internal class DeliveryMoreOptionRelayItem(
    private val moreRelayClick: () -> Unit
) : ViewBindingItem<DeliveryMoreOptionRelayBinding>() {

    override fun getLayout() = R.layout.item_delivery_more_optionrelay

    override fun createBinding(view: View) = DeliveryMoreOptionRelayBinding.bind(view)

    override fun bind(binding: DeliveryMoreOptionRelayBinding, position: Int) {
        binding.bind {
            // The listener ignores the view and item it receives and calls the supplied lambda for
            // every click.
            this.handler = object : MoreRelayClickListener {
                override fun onMoreRelayClick(
                    view: View,
                    moreRelayItem: DeliveryMoreOptionRelayItem
                ) = moreRelayClick()
            }
        }
    }
}
