/*
 * A single click listener serves three controls of the delivery map screen, chosen by the action
 * code given at construction. Code 0 toggles the address footer and swaps the title chevron. Code
 * 1 opens a bottom sheet listing the addresses. Any other code navigates to address creation. Both
 * of the last two branches take the selected id from the classic or the marketplace field,
 * according to the fragment's delivery mode.
 */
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

internal class DeliveryMapClickListener(
    private val fragment: DeliveryMapFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                with(fragment.binding!!) {
                    with(mapAddressContainer.footer) {
                        // The chevron follows the new visibility: a shown footer gets the "less"
                        // icon and a hidden one gets the "more" icon.
                        root.isVisible = !root.isVisible

                        if (root.isVisible) {
                            mapAddressContainer.titleText.setEndDrawable(R.drawable.ic_chevron_expand_less)
                        } else {
                            mapAddressContainer.titleText.setEndDrawable(R.drawable.ic_chevron_expand_more)
                        }
                    }
                }
            }

            1 -> {
                pulsarManager.log("DeliveryMapFragment - addressesClickListener")
                // Any sheet that is already showing is dismissed first, so that only one address
                // sheet is open at a time.
                fragment.addressesBottomSheet?.dismissFragmentSafely(fragment.childFragmentManager)

                val addresses = fragment.viewModel.addresses
                val selectedAddressId = when (fragment.mode) {
                    DeliveryType.CLASSIC -> fragment.viewModel.selectedAddressId
                    DeliveryType.MARKETPLACE -> fragment.viewModel.selectedDeliveryId
                }

                val sheet = DeliveryAddressesBottomSheet(
                    addresses,
                    selectedAddressId,
                    mode = "map",
                    isMixCart = fragment.viewModel.isFreeShipping(),
                    isSelectable = fragment.viewModel.marketplaceMode,
                    deliveryType = fragment.mode,
                    selectedCallback = DeliveryMapFragment.DeliveryModeUpdate(fragment),
                    dismissCallback = DeliveryMapFragment.AddressSheetDismiss(fragment),
                )
                // Keeping this reference is what lets the next click dismiss this sheet.
                fragment.addressesBottomSheet = sheet
                sheet.showFragmentSafely(fragment.childFragmentManager, "DeliveryAddressesBottomSheet")
            }

            else -> {
                pulsarManager.log("DeliveryFragment - editAddressClickListener")

                val selectedAddressId = if (fragment.mode == DeliveryType.MARKETPLACE) {
                    fragment.viewModel.selectedDeliveryId
                } else {
                    fragment.viewModel.selectedAddressId
                }

                // This is the label of the address matching the selected id, or null when the list
                // is null or no address matches.
                val addressName = fragment.viewModel.addresses
                    ?.firstOrNull { it.addressId == selectedAddressId }
                    ?.label

                // The arguments are positional and must follow the order declared for the
                // navigation action. Missing ids are sent as -1L; for example, a null
                // marketplaceDeliveryId becomes -1L.
                val directions = DeliveryMapFragmentDirections.actionDeliveryMapFragmentToAddressCreation(
                    false,
                    fragment.viewModel.isFreeShipping(),
                    "map",
                    fragment.marketplaceDeliveryId ?: -1L,
                    fragment.viewModel.marketplaceMode,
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
