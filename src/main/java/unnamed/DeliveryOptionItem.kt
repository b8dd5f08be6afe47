/*
 * A list row for one delivery option, data-bound to the item_delivery_choice layout; it carries
 * its listeners and selection flag for the bind object to use.
 */
package unnamed

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.DeliveryOptionItemBind

/**
 * All view logic sits in DeliveryOptionItemBind, which gets this item with its listeners and
 * selection state.
 */
class DeliveryOptionItem(
    val fragment: Fragment,
    val viewModel: DeliveryOptionViewModel,
    val detailListener: (DeliveryOptionViewModel?) -> Unit,
    val selectedListener: (DeliveryOptionViewModel, Long) -> Unit,
    val onMoreInfoClicked: (DeliveryOptionViewModel) -> Unit,
    val isSelected: Boolean
) : ViewBindingItem<ItemCardBinding>() {

    override fun getLayout(): Int {
        return R.layout.item_delivery_choice
    }

    /**
     * The stable id comes from the view model's optionHash, so two items with equal hashes get the
     * same id.
     */
    override fun getId(): Long {
        return viewModel.optionHash.toLong()
    }

    override fun createBinding(view: View): ItemCardBinding {
        // The !! throws if the view does not come from a data-binding layout.
        return DataBindingUtil.bind(view)!!
    }

    override fun bind(viewBinding: ItemCardBinding, i: Int) {
        viewBinding.bind(
            DeliveryOptionItemBind(this)
        )
    }
}
