/*
 * Shows the relay-point options for one marketplace delivery and records which relay the user
 * picks. On view creation it reads the delivery and address IDs from its arguments and stores the
 * address ID in the activity-scoped view model. It then binds the merged delivery data whenever
 * that view model's LiveData yields it. Binding narrows the data to the matching delivery's first
 * relay mode, fills the adapter and preselects any option already stored for that delivery. An
 * option's detail action opens the map screen with the same IDs.
 */
package com.zalvirex.showroom.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.DeliveryAdapter
import com.zalvirex.showroom.androidviewmodels.DeliveryAndroidViewModel
import com.zalvirex.showroom.extensions.setupToolbar
import com.cybevel.core.local.models.DeliveryMergedData
import com.cybevel.core.local.models.DeliveryType
import unnamed.BaseFragment
import unnamed.DeliveryOptionViewModel
import unnamed.FragmentMpDeliveryRelaysBinding
import unnamed.observeLatest
import unnamed.RelayPointClickListener

class MPDeliveryRelaysFragment : BaseFragment() {
    private var _binding: FragmentMpDeliveryRelaysBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since the backing field is
     * non-null only between them.
     */
    internal val binding get() = _binding!!
    /**
     * Scoped to the activity, so the selected delivery ID and the cached delivery data are shared
     * with other fragments of that activity.
     */
    internal val viewModel: DeliveryAndroidViewModel by activityViewModels()
    internal var deliveryType = DeliveryType.MARKETPLACE
    internal var mpDeliveryId: Long? = null
    /**
     * Set by the adapter's selection callback and by the preselection in bindRelayList; stays null
     * if neither has run.
     */
    internal var selectedRelay: DeliveryOptionViewModel? = null
    /**
     * The detail callback passes -1L for the address or delivery ID while either is null, and the
     * current delivery type's string as the mode.
     */
    private val adapter = DeliveryAdapter(
        this,
        detailListener = { option ->
            findNavController().navigate(
                MPDeliveryRelaysFragmentDirections.actionMpDeliveryRelaysFragmentToDeliveryMapFragment(
                    comZalvirexShowroomEXTRAISMARKETPLACE = true,
                    comZalvirexShowroomEXTRARELAYID = option.relayId,
                    comZalvirexShowroomEXTRAADDRESSID = viewModel.selectedDeliveryId ?: -1L,
                    comZalvirexShowroomEXTRAMPDELIVERYID = mpDeliveryId ?: -1L,
                    comZalvirexShowroomEXTRAEXTRADELIVERYMODE = deliveryType.type
                )
            )
        },
        onMoreInfoClicked = {},
        selectedListener = { delOption -> selectedRelay = delOption }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMpDeliveryRelaysBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no reference to the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity ?: return
        binding.toolbar.setupToolbar(activity)
        binding.title.text = getString(R.string.cart_delivery_market_relays_title)

        // Falls back to -1L when the key is absent; the result is null only when the fragment has
        // no arguments.
        mpDeliveryId = arguments?.getLong("com.zalvirex.showroom.EXTRA_MP_DELIVERY_ID", -1L)
        // Bundle.getLong without a default yields 0 for a missing key, so a missing address ID
        // becomes 0, not null.
        viewModel.selectedDeliveryId = arguments?.getLong("com.zalvirex.showroom.EXTRA_ADDRESS_ID")

        viewModel.mpDeliveryLiveData.observeLatest(viewLifecycleOwner, ::bindRelayList)
        // The let returns Unit, so the elvis fetch runs only when no value is cached yet;
        // otherwise the cached value is bound at once.
        viewModel.mpDeliveryLiveData.value?.let(::bindRelayList) ?: viewModel.getMPDelivery(-1L)

        binding.helpButton.setOnClickListener {
            findNavController().navigate(R.id.relay_help_bottom_sheet)
        }

        binding.validButton.setOnClickListener(RelayPointClickListener(this, 0))
    }

    private fun bindRelayList(data: DeliveryMergedData) {
        // Yields null when there is no delivery with this ID, no relay mode or no options; options
        // whose id is "-1" are dropped.
        val relayOptions = data.deliveryData
            ?.deliveries
            ?.firstOrNull { it.deliveryId == mpDeliveryId }
            ?.modes
            ?.firstOrNull { it.isRelay }
            ?.deliveryOptions
            ?.filter { it.id != "-1" }

        // Returns before touching the list when the fragment is detached.
        val context = context ?: return

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // A null chain becomes an empty list, so options shown earlier are cleared.
        adapter.deliveryOptions = relayOptions ?: emptyList()
        adapter.notifyDataSetChanged()

        // Preselect the option stored for this delivery ID
        mpDeliveryId?.let {
            // Runs on each emission, so a stored option replaces a pick the user made since the
            // previous bind.
            viewModel.deliveriesById[it]?.let { relay ->
                adapter.selectedOption = relay
                adapter.notifyDataSetChanged()
                selectedRelay = relay
            }
        }
    }
}
