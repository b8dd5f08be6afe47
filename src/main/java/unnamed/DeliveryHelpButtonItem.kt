package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.R
import com.cybevel.core.exposed.models.Button

/**
 * Not a data class, so two items holding the same button are not equal.
 */
class DeliveryHelpButtonItem(private val helpButton: Button, private val helpButtonClick: (Button) -> Unit) : ViewBindingItem<ViewBinding>() {

    override val layout: Int
        get() = R.layout.item_delivery_info

    override fun createBinding(view: View): ViewBinding = DeliveryInfoBinding.bind(view)

    override fun bind(viewBinding: ViewBinding, position: Int) {
        with(viewBinding as DeliveryInfoBinding) {
            // The click always passes the button given at construction.
            setupHelpButton { helpButtonClick(helpButton) }
        }
    }

}
