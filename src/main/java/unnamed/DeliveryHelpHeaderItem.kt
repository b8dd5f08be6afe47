/*
 * List header item that inflates the delivery help header layout and shows its delivery help
 * mode's label in the header text view.
 */
package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.R

data class DeliveryHelpHeaderItem(private val mode: DeliveryHelpMode) : ViewBindingItem<ViewBinding>() {
    override fun getLayout(): Int = R.layout.delivery_help_list_header

    override fun createBinding(view: View) = DeliveryHelpListHeaderBinding.bind(view)

    override fun bind(binding: ViewBinding, position: Int) {
        (binding as DeliveryHelpListHeaderBinding).textView.text = mode.label
    }
}
