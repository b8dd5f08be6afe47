/*
 * List item that inflates item_delivery_info, binds it as DeliveryInfoBinding and passes the
 * binding to DeliveryHelpButtonItemBind, which receives this item and so its helpButton and click
 * callback.
 */
package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.DeliveryHelpButtonItemBind
import com.cybevel.core.exposed.models.Button

class DeliveryHelpButtonItem(val helpButton: Button, val helpButtonClick: (Button) -> Unit) : ViewBindingItem<ViewBinding>() {

    override fun getLayout(): Int =
        R.layout.item_delivery_info

    override fun createBinding(view: View): ViewBinding = DeliveryInfoBinding.bind(view)

    override fun bind(viewBinding: ViewBinding, position: Int) {
        DeliveryHelpButtonItemBind(this).invoke(viewBinding as DeliveryInfoBinding)
    }

}
