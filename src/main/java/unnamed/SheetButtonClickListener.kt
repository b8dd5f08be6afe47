/*
 * Click listener for the delivery addresses sheet. Action 0 opens address creation from the
 * sheet's current screen, and any other action only dismisses the sheet.
 */
package unnamed

import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.zalvirex.showroom.fragments.DeliveryAddressesBottomSheet
import com.zalvirex.showroom.fragments.DeliveryFragmentDirections
import com.zalvirex.showroom.fragments.DeliveryMapFragmentDirections

class SheetButtonClickListener(val sheet: DeliveryAddressesBottomSheet, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(action) {
            0 -> {
                getPulsar().log("DeliveryAddressesBottomSheet - newAddressClickListener")
                var direction: NavDirections? = null
                // Only the modes "delivery" and "map" produce a direction. For any other mode,
                // direction stays null, nothing navigates, and the sheet still closes.
                when {
                    // A null fallbackId is passed as -1L. The other false, null and -1L arguments
                    // are fixed for a new address.
                    sheet.mode == "delivery" -> direction = DeliveryFragmentDirections.Companion.actionDeliveryFragmentToAddressCreation(
                            false, sheet.isMixCart, sheet.mode, sheet.fallbackId ?: -1L, sheet.isSelectable, false, null, -1L, sheet.deliveryType?.type)
                    sheet.mode == "map" -> direction = DeliveryMapFragmentDirections.Companion.actionDeliveryMapFragmentToAddressCreation(
                            false, sheet.isMixCart, sheet.mode, sheet.fallbackId ?: -1L, sheet.isSelectable, false, null, -1L, sheet.deliveryType?.type)
                }
                direction?.let { sheet.findNavController().navigate(it) }
                // Runs after navigation, so the sheet closes whether or not a direction was found.
                sheet.dismiss()
            }
            else -> sheet.dismiss()
        }
    }
}
