/*
 * A list row for one relay delivery option, data-bound to item_mp_delivery_relay_choice. All view
 * logic is handed to MPDeliveryOptionRelayItemBindLambda, which receives this item with its
 * selection state and its two callbacks taking the view model and a Long.
 */
package unnamed

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.MPDeliveryOptionRelayItemBindLambda

internal data class MPDeliveryOptionRelayItem constructor(
    val fragment: Fragment,
    val isDeliveryRelayChosen: Boolean,
    val deliveryId: Long,
    val deliveryOptionViewModel: DeliveryOptionViewModel,
    var isOptionSelected: Boolean,
    val onOptionClicked: (DeliveryOptionViewModel, Long) -> Unit,
    val onRelayToChoose: (DeliveryOptionViewModel, Long) -> Unit
) : ViewBindingItem<DeliveryOptionRelayBinding>() {
    override fun getLayout(): Int {
        return R.layout.item_mp_delivery_relay_choice
    }

    /**
     * The id comes from the view model's optionHash rather than deliveryId, so two rows with equal
     * hashes share an id.
     */
    override fun getId(): Long {
        return deliveryOptionViewModel.optionHash.toLong()
    }

    override fun createBinding(view: View): DeliveryOptionRelayBinding {
        // The !! throws if the view does not come from a data-binding layout.
        return DataBindingUtil.bind(view)!!
    }

    override fun bind(viewBinding: DeliveryOptionRelayBinding, i: Int) {
        viewBinding.bind(
            MPDeliveryOptionRelayItemBindLambda(this)
        )
    }
}
