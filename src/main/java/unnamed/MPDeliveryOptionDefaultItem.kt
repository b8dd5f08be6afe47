/*
 * List item that shows one delivery option in the delivery choice layout. Its id comes from the
 * option's hash. Binding sets the style of the select button and shows or hides the subtitle,
 * depending on whether the option has a description.
 */
package unnamed

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.zalvirex.showroom.R

data class MPDeliveryOptionDefaultItem(
    val fragment: Fragment,
    val deliveryId: Long,
    val deliveryOptionViewModel: DeliveryOptionViewModel,
    val onOptionClicked: (deliveryOptionViewModel: DeliveryOptionViewModel, id: Long) -> Unit,
    var isOptionSelected: Boolean
) : ViewBindingItem<ViewBinding>() {

    override fun getLayout() = R.layout.item_mp_delivery_default_choice

    /**
     * Two options with the same optionHash report the same id.
     */
    override fun getId(): Long = deliveryOptionViewModel.optionHash.toLong()


    /**
     * The cast expects a DeliveryOptionDefaultBinding, so createBinding must produce that type, or
     * a ClassCastException is thrown.
     */
    override fun bind(binding: ViewBinding, position: Int) {
        (binding as DeliveryOptionDefaultBinding).bind {
            // A null or empty description selects the other text style and hides subtitleText.
            // Both steps use the same check, so they stay in step.
            val optionStyle = if (this@MPDeliveryOptionDefaultItem.deliveryOptionViewModel.description.isNullOrEmpty()) {
                R.style.ResetPasswordOldCaptchaStyle
            } else {
                R.style.MCheckBoxFullDayStyle
            }
            selectButton.setTextAppearance(optionStyle)
            if (this@MPDeliveryOptionDefaultItem.deliveryOptionViewModel.description.isNullOrEmpty()) {
                subtitleText.visibility = View.GONE
            } else {
                subtitleText.visibility = View.VISIBLE
            }
        }
    }


    /**
     * The non-null assertion throws if the view has no data binding attached.
     */
    override fun createBinding(view: View): ViewBinding = DataBindingUtil.bind<DeliveryOptionDefaultBinding>(view)!!
}
