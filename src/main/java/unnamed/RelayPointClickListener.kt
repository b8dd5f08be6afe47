/*
 * Handles clicks on the relay-point screen, with kind choosing the action: 0 confirms the selected
 * relay, and any other value opens the delivery map. Confirming stores the relay in both
 * view-model maps under the delivery id and navigates up. With no relay selected, it shows a
 * snackbar anchored to the validate button instead.
 */
package unnamed

import android.view.View
import unnamed.SnackbarUtils.showSnackbar
import androidx.navigation.fragment.findNavController
import com.zalvirex.showroom.fragments.MPDeliveryRelaysFragment
import com.zalvirex.showroom.fragments.MPDeliveryRelaysFragmentDirections

class RelayPointClickListener(private val fragment: MPDeliveryRelaysFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> run {
                // Without a delivery id the click does nothing at all.
                val mpDeliveryId = fragment.mpDeliveryId ?: return@run
                val mpDeliveryIdLong = mpDeliveryId.toLong()
                val relay = fragment.selectedRelay
                val success = relay?.let {
                    fragment.viewModel.deliveriesById[mpDeliveryIdLong] = it
                    fragment.viewModel.selectedDeliveries[mpDeliveryIdLong] = it
                    fragment.findNavController().navigateUp()
                }

                // success is null only when no relay is selected, because the let block runs only
                // for a non-null relay.
                if (success == null) {
                    fragment.binding.recyclerView.showSnackbar(
                        message = "Veuillez sélectionner un point relais."
                    )?.apply {
                        setAnchorView(fragment.binding.validButton)
                    }
                }
            }
            else -> {
                // Missing ids become -1 so the map screen always gets a value; the relay id is
                // passed as null.
                val orderId = fragment.viewModel.selectedDeliveryId ?: -1L
                val mpOrderId = fragment.mpDeliveryId ?: -1L
                val dest = MPDeliveryRelaysFragmentDirections.actionMpDeliveryRelaysFragmentToDeliveryMapFragment(
                    comZalvirexShowroomEXTRAISMARKETPLACE = true,
                    comZalvirexShowroomEXTRARELAYID = null,
                    comZalvirexShowroomEXTRAADDRESSID = orderId,
                    comZalvirexShowroomEXTRAMPDELIVERYID = mpOrderId,
                    comZalvirexShowroomEXTRAEXTRADELIVERYMODE = fragment.deliveryType.type
                )
                fragment.findNavController().navigate(dest)
            }
        }
    }
}
