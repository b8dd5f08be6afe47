/*
 * Shows one delivery mode in a list row and hands the drawing to a separate bind lambda.
 */
package unnamed

import android.view.View
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.MPDeliveryModeItemBindLambda

internal data class MPDeliveryModeItem(
    val deliveryMode: DeliveryHelpMode
) : ViewBindingItem<DeliveryModeBinding>() {

    override fun getLayout(): Int = R.layout.item_mp_delivery_mode

    /**
     * The id comes from the mode's hash, so the adapter treats two modes with an equal hash as the
     * same row.
     */
    override fun getId(): Long = deliveryMode.hash.toLong()

    override fun createBinding(view: View): DeliveryModeBinding = DeliveryModeBinding.bind(view)

    override fun bind(binding: DeliveryModeBinding, position: Int) {
        MPDeliveryModeItemBindLambda(this).invoke(binding)
    }
}
