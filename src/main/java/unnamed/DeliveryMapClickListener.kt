package unnamed

import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.dismissFragmentSafely
import com.zalvirex.showroom.extensions.showFragmentSafely
import com.zalvirex.showroom.fragments.DeliveryAddressesBottomSheet
import com.zalvirex.showroom.fragments.DeliveryMapFragment
import com.zalvirex.showroom.fragments.DeliveryMapFragmentDirections
import com.cybevel.core.local.models.DeliveryType

/**
 * One listener serves three controls picked by action: 0 toggles the address panel, 1 opens the
 * address sheet, and any other value opens address editing.
 */
internal class DeliveryMapClickListener(
    private val fragment: DeliveryMapFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                with(fragment.binding!!) {
                    with(mapAddressContainer.container) {
                        root.isVisible = !root.isVisible

                        // Reads the visibility just set, so the "less" chevron shows while the
                        // panel is open and the "more" chevron while it is closed.
                        if (root.isVisible) {
                            mapAddressContainer.addressName.setEndDrawable(R.drawable.ic_chevron_expand_less)
                        } else {
                            mapAddressContainer.addressName.setEndDrawable(R.drawable.ic_chevron_expand_more)
                        }
                    }
                }
            }

            1 -> {
                CrashLogger.getInstance().log("DeliveryMapFragment - addressesClickListener")
                // Any earlier sheet is dismissed first, so addressesBottomSheet only refers to the
                // one now shown.
                fragment.addressesBottomSheet?.dismissFragmentSafely(fragment.childFragmentManager)

                val addresses = fragment.viewModel.addresses
                // The preselected address follows the delivery mode; each DeliveryType keeps its
                // own address id.
                val selectedAddressId = when (fragment.mode) {
                    DeliveryType.CLASSIC -> fragment.viewModel.classicAddressId
                    DeliveryType.MARKETPLACE -> fragment.viewModel.marketplaceAddressId
                }

                val sheet = DeliveryAddressesBottomSheet(
                    addresses,
                    selectedAddressId,
                    origin = "map",
                    isAddressEditable = fragment.viewModel.isAddressEditable(),
                    showPickupPoints = fragment.viewModel.showPickupPoints,
                    onAddressSelected = { address -> fragment.onAddressSelected(address) },
                    onAddAddressClick = { fragment.onAddAddressClicked() },
                )
                fragment.addressesBottomSheet = sheet
                sheet.showFragmentSafely(fragment.childFragmentManager, "DeliveryAddressesBottomSheet")
            }

            else -> {
                CrashLogger.getInstance().log("DeliveryFragment - editAddressClickListener")

                val selectedAddressId = if (fragment.mode == DeliveryType.MARKETPLACE) {
                    fragment.viewModel.marketplaceAddressId
                } else {
                    fragment.viewModel.classicAddressId
                }

                // Null when addresses is null or no address has the selected id.
                val addressName = fragment.viewModel.addresses
                    ?.firstOrNull { it.id == selectedAddressId }
                    ?.name

                // Passes -1L when orderId or selectedAddressId is null.
                val directions = DeliveryMapFragmentDirections.actionDeliveryMapFragmentToAddressCreation(
                    false,
                    fragment.viewModel.isAddressEditable(),
                    "map",
                    fragment.orderId ?: -1L,
                    fragment.viewModel.showPickupPoints,
                    true,
                    addressName,
                    selectedAddressId ?: -1L,
                    fragment.mode.type,
                )
                fragment.findNavController().navigate(directions)
            }
        }
    }
}
