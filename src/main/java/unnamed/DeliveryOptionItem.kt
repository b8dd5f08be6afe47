package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.DeliveryOptionItemBind

/**
 * All view logic sits in DeliveryOptionItemBind, which gets this item with its listeners and
 * selection state.
 */
class DeliveryOptionItem(
    val fragment: Fragment,
    val deliveryOptionViewModel: DeliveryOptionViewModel,
    val detailListener: (DeliveryOptionViewModel?) -> Unit,
    val selectedListener: (DeliveryOptionViewModel, Long) -> Unit,
    val onMoreInfoClicked: (DeliveryOptionViewModel) -> Unit,
    val isSelected: Boolean
) : ViewBindingItem<ItemDeliveryChoiceBinding>() {

    override fun getLayout(): Int {
        return R.layout.item_delivery_choice
    }

    /**
     * The stable id is optionHash, so two options with an equal hash count as one item.
     */
    override fun getId(): Long {
        return deliveryOptionViewModel.optionHash
    }

    override fun createBinding(view: View): ItemDeliveryChoiceBinding {
        return ItemDeliveryChoiceBinding.bind(view)
    }

    override fun bind(viewBinding: ItemDeliveryChoiceBinding, i: Int) {
        viewBinding.bind(
            DeliveryOptionItemBind(this)
        )
    }
}
