/*
 * Binds one delivery option row: the logo is loaded through the hosting fragment, while the info
 * and name text come straight from the option view model.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.zalvirex.showroom.R
import com.cybevel.holo2.exposed.with

/**
 * As a data class, two items are equal when both option and fragment are equal.
 */
data class DeliveryHelpItem(
  val option: DeliveryOptionViewModel,
  val fragment: Fragment
) : ViewBindingItem<DeliveryHelpListItemBinding>() {
  override fun getLayout() = R.layout.delivery_help_list_item

  override fun createBinding(view: View) = DeliveryHelpListItemBinding.bind(view)

  override fun bind(viewBinding: DeliveryHelpListItemBinding, position: Int) {
    viewBinding.logo.with(fragment).load(option.logo)
    viewBinding.info.text = option.info
    viewBinding.name.text = option.name
  }
}
