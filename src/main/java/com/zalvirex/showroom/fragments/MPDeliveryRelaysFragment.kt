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

class MPDeliveryRelaysFragment : BaseFragment() {
    private var _binding: FragmentMpDeliveryRelaysBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!
    private val viewModel: DeliveryAndroidViewModel by activityViewModels()
    private var deliveryType = DeliveryType.MARKETPLACE
    private var mpDeliveryId: Long? = null
    private var selectedRelay: DeliveryOptionViewModel? = null
    /**
     * Built with the fragment, so the click lambdas read mpDeliveryId and deliveryType when
     * tapped, not when constructed.
     */
    private val adapter = DeliveryAdapter(
        this,
        relayPointClickListener = { option ->
            findNavController().navigate(
                MPDeliveryRelaysFragmentDirections.actionMpDeliveryRelaysFragmentToDeliveryMapFragment(
                    comZalvirexShowroomEXTRAISMARKETPLACE = true,
                    comZalvirexShowroomEXTRARELAYID = option.relayAddress?.id,
                    comZalvirexShowroomEXTRAADDRESSID = viewModel.selectedDeliveryId ?: -1L,
                    comZalvirexShowroomEXTRAMPDELIVERYID = mpDeliveryId ?: -1L,
                    comZalvirexShowroomEXTRAEXTRADELIVERYMODE = deliveryType.type
                )
            )
        },
        selectDeliveryClickListener = {},
        selectedDeliveryItemListener = { delOption -> selectedRelay = delOption }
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
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity ?: return
        binding.toolbar.setupToolbar(activity)
        binding.title.text = getString(R.string.cart_delivery_market_relays_title)

        // Is -1 when the key is absent and null when there are no arguments at all.
        mpDeliveryId = arguments?.getLong("com.zalvirex.showroom.EXTRA_MP_DELIVERY_ID", -1L)
        // Bundle.getLong returns 0 when the key is absent.
        viewModel.selectedDeliveryId = arguments?.getLong("com.zalvirex.showroom.EXTRA_ADDRESS_ID")

        viewModel.mpDeliveryLiveData.observeLatest(viewLifecycleOwner, ::bindRelayList)
        // Binds an already cached value at once; a load is requested only when the LiveData has no
        // value yet.
        viewModel.mpDeliveryLiveData.value?.let(::bindRelayList) ?: viewModel.loadMPDelivery(-1L)

        binding.helpButton.setOnClickListener {
            findNavController().navigate(R.id.relay_help_bottom_sheet)
        }

        binding.validButton.setOnClickListener {
            // Does nothing until a relay has been picked.
            selectedRelay?.let {
                deliveryType = DeliveryType.MARKETPLACE
                // A relay id that is not numeric leaves selectedDeliveryId null.
                viewModel.selectedDeliveryId = it.id.toLongOrNull()
                viewModel.deliveryCode = it.deliveryCode
                findNavController().navigateUp()
            }
        }
    }

    private fun bindRelayList(data: DeliveryMergedData) {
        // Uses the first delivery matching mpDeliveryId and its first relay mode, and drops
        // options whose id is "-1". If any step is missing, the list is shown empty.
        val relayOptions = data.deliveryData
            ?.deliveries
            ?.firstOrNull { it.deliveryId == mpDeliveryId }
            ?.deliveryModes
            ?.firstOrNull { it.isRelay }
            ?.deliveryOptions
            ?.filter { it.id != "-1" }

        // Stops before touching views once the fragment is detached.
        val context = context ?: return

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.deliveryOptions = relayOptions ?: emptyList()
        adapter.notifyDataSetChanged()

        // Preselect the option stored for this delivery ID
        mpDeliveryId?.let {
            // A stored option overrides any pick made in the list, every time the data is bound
            // again.
            viewModel.deliveriesById[it]?.let { relay ->
                adapter.selectedOption = relay
                adapter.notifyDataSetChanged()
                selectedRelay = relay
            }
        }
    }
}
