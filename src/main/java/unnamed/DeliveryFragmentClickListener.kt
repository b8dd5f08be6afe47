/*
 * Click handler shared by several delivery-screen controls; action picks the behaviour: 0 starts
 * the payment request, 1 validates the delivery choice, 2 opens the relay map, 3 opens address
 * creation, 4 shows the address sheet, and any other value edits the address. All state is read
 * from and written to the fragment and its view model. Validation first requires a phone on the
 * selected address. It then confirms marketplace deliveries or starts payment for a classic one,
 * and shows a snackbar above the footer when a choice is missing.
 */
package unnamed

import android.view.View
import unnamed.SnackbarUtils.showSnackbar
import androidx.navigation.fragment.findNavController
import com.zalvirex.showroom.R
import com.zalvirex.showroom.fragments.DeliveryFragment
import com.zalvirex.showroom.fragments.DeliveryFragmentDirections
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.core.local.models.DeliveryType

class DeliveryFragmentClickListener(val fragment: DeliveryFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                pulsarManager.log("DeliveryFragment - deliveryValidateOnClickListener")
                fragment.createPaymentRequest()
            }
            1 -> {
                val requestPhone = fragment.viewModel.selectedAddress?.phone
                // A blank or missing phone blocks validation. On phones bindAddress(true) is
                // called. On tablets the address panel is opened, its chevron flipped and the
                // phone field outlined in red.
                if (requestPhone.isNullOrBlank()) {
                    if (!fragment.isTablet()) {
                        fragment.bindAddress(true)
                    } else {
                        // The nested binding may be null, in which case nothing visible changes.
                        fragment.binding.binding?.apply {
                            titleText.setEndDrawable(R.drawable.ic_chevron_expand_less)
                            footer.phoneInput.setBackgroundResource(R.drawable.shape_rect_border_red)
                            footer.root.visibility = View.VISIBLE
                        }
                    }
                } else {
                    when (fragment.mode) {
                        DeliveryType.MARKETPLACE -> {
                            // The -2L entry is dropped before counting, so only per-delivery
                            // selections are compared with the delivery count.
                            fragment.viewModel.selectedDeliveries.remove(-2L)
                            // When the marketplace data or its deliveryData is null, the click
                            // does nothing and shows no snackbar.
                            fragment.viewModel.mpDeliveryLiveData.value?.deliveryData?.let { delivery ->
                                if (fragment.viewModel.selectedDeliveries.size == delivery.deliveriesSize) {
                                    // Example: with deliveriesSize 2 and selections keyed {10, 11,
                                    // -2}, removing -2 leaves 2 entries, so the confirmation is
                                    // sent. With only {10} the missing-delivery snackbar appears.
                                    val selectedId = fragment.viewModel.selectedDeliveryId
                                    // Builds one map per delivery. A delivery without a selection
                                    // gets only its products, and absent selected fields become
                                    // empty strings.
                                    val deliveryInfo = fragment.viewModel.deliveries.orEmpty().map { cast ->
                                        mutableMapOf<String, Any>().also { map ->
                                            fragment.viewModel.selectedDeliveries[cast.deliveryId]?.let { info ->
                                                map["tlId"] = info.id ?: ""
                                                map["relay_id"] = info.relayAddress?.id ?: ""
                                                map["min_shipping_date"] = info.minShippingDate ?: ""
                                                map["max_shipping_date"] = info.maxShippingDate ?: ""
                                                cast.leadTimeToShip?.let { leadTime ->
                                                    map["lead_time_to_ship"] = leadTime.toInt()
                                                }
                                            }
                                            map["products"] = cast.products
                                        }
                                    }
                                    // Sends -1L when no delivery id is selected.
                                    fragment.viewModel.confirmMPDelivery(selectedId ?: -1L, deliveryInfo, fragment.viewModel.selectedAddress?.phone ?: "")
                                } else {
                                    fragment.binding.root.showSnackbar(fragment.getString(R.string.cart_delivery_market_missing_delivery))
                                        ?.setAnchorView(fragment.binding.footer.root)
                                }
                            }
                        }
                        DeliveryType.CLASSIC -> {
                            var finished = false
                            // In classic mode the chosen delivery sits under the -2L key, and
                            // payment starts only when that entry exists. Other delivery types
                            // fall through and do nothing.
                            fragment.viewModel.selectedDeliveries[-2L]?.let {
                                fragment.createPaymentRequest()
                                finished = true
                            }
                            if (!finished) {
                                fragment.binding.root.showSnackbar(fragment.getString(R.string.delivery_choose_delivery_mode))
                                    ?.setAnchorView(fragment.binding.footer.root)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
            2 -> {
                pulsarManager.log("DeliveryFragment - mapClickListener")
                SDKTracker.analyticsEventTracker("tunnel", "livraison", "geoloc")
                fragment.viewModel.selectedDeliveries.remove(-2L)
                // The map receives the current relay and address ids, with -1L when no address is
                // selected, plus the mode's type.
                val direction = DeliveryFragmentDirections.actionDeliveryFragmentToDeliveryMapFragment(
                    fragment.viewModel.marketplaceMode,
                    fragment.viewModel.selectedRelayId,
                    fragment.viewModel.selectedAddressId ?: -1L,
                    fragment.mode.type
                )
                fragment.findNavController().navigate(direction)
            }
            // Apart from the free-shipping flag, marketplace mode and mode type taken from the
            // current state, every argument is a fixed literal.
            3 -> fragment.findNavController().navigate(DeliveryFragmentDirections.actionDeliveryFragmentToAddressCreation(
                false,
                fragment.viewModel.isFreeShipping(),
                "delivery",
                -1L,
                fragment.viewModel.marketplaceMode,
                false,
                null,
                -1L,
                fragment.mode.type
            ))
            4 -> fragment.showAddressesSheet()
            else -> fragment.editAddress()
        }
    }
}
