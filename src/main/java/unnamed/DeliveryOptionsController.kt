/*
 * Represents one delivery address as a list item: it inflates item_delivery_addresses_container,
 * binds it through DeliveryAddressItemBind with itself as the source of data and callbacks, and
 * uses the address id as its item id.
 */
package unnamed

import android.view.View
import com.zalvirex.showroom.R
import androidx.databinding.DataBindingUtil
import com.zalvirex.showroom.adapters.DeliveryAddressItemBind

class DeliveryOptionsController(
    val deliveryAddress: DeliveryAddress2,
    val addressId: Long,
    val isSelected: Boolean,
    val addressTypeText: String?,
    val addressesClick: () -> Unit,
    val deliveryAddressSelected: (DeliveryAddress2) -> Unit,
    val editAddress: () -> Unit
) : ViewBindingItem<ButtonCardBinding>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun getLayout() = R.layout.item_delivery_addresses_container

    override fun createBinding(view: View): ButtonCardBinding = DataBindingUtil.bind(view)!!

    override fun bind(viewBinding: ButtonCardBinding, position: Int) {
        DeliveryAddressItemBind(this).invoke(viewBinding)
    }

    override fun getId() = addressId

    override fun unbind(viewHolder: BindingViewHolder<ButtonCardBinding>) {
        super.unbind(viewHolder)
        // After the base unbind, the text watcher is removed from the footer's phone input when
        // the item is unbound.
        viewHolder.binding.footer.phoneInput.removeTextWatcher()
    }
}
