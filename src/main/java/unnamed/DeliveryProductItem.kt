/*
 * Describes one product row for a list adapter: it names the item_delivery_product layout, creates
 * the binding and hands the binding work to DeliveryProductItemBind, with the product id as row
 * id.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.DeliveryProductItemBind

data class DeliveryProductItem(
    val fragment: Fragment,
    val product: AlertItem,
    val isLastIndexed: Boolean,
    val isElevated: Boolean
) : ViewBindingItem<ViewBinding>() {
    override fun getLayout() = R.layout.item_delivery_product

    override fun createBinding(view: View): DeliveryProductBindingBase = DeliveryProductBindingBase.bind(view)

    override fun bind(viewBinding: ViewBinding, position: Int) {
        // The cast is needed because the base signature takes a plain ViewBinding.
        viewBinding as DeliveryProductBindingBase

        DeliveryProductItemBind(this).invoke(viewBinding)
    }

    override fun getId(): Long = product.id
}
