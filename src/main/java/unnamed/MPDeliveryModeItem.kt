package unnamed

import android.view.View
import com.zalvirex.showroom.R

internal data class MPDeliveryModeItem(
    private val deliveryMode: DeliveryHelpMode
) : ViewBindingItem<DeliveryModeBinding>() {

    override fun getLayout(): Int = R.layout.item_mp_delivery_mode

    /**
     * The delivery mode's hash serves as the stable item id, so two modes with the same hash share
     * an id.
     */
    override fun getId(): Long = deliveryMode.hash

    override fun createBinding(view: View) = DeliveryModeBinding.bind(view)

    override fun bind(binding: DeliveryModeBinding, position: Int) {
        binding.bind {
            // The click callback is empty, so clicks on this item have no effect.
            this.handler = object : MpDeliveryModeClickListener {
                override fun onMpDeliveryModeClick(
                    view: View,
                    mpDeliveryModeItem: MPDeliveryModeItem
                ) {

                }
            }
        }
    }
}
