/*
 * Shows relay pickup points for a cart delivery on a map, with a horizontal relay list beneath it,
 * in the classic or the marketplace delivery mode read from the fragment arguments. onViewCreated
 * stores the arguments in the activity-scoped view model, registers observers and requests the
 * map; once the map is ready, onMapReady asks the view model for delivery data. Each delivery
 * emission goes through processDelivery, which rebuilds the markers and posts them through
 * markersLiveData, whose observer goToFirstMarker places the camera and reveals the map. Marker
 * clicks and adapter callbacks keep the selected pin, the list position and the view model
 * selections in step, and choosing a relay either confirms the delivery or navigates to the
 * delivery fragment with the chosen relay.
 */
package com.zalvirex.showroom.fragments

import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.RelayMapAdapter
import com.zalvirex.showroom.androidviewmodels.DeliveryAndroidViewModel
import com.zalvirex.showroom.extensions.dismissFragmentSafely
import com.zalvirex.showroom.extensions.drawableToBitmap
import com.zalvirex.showroom.extensions.setupToolbar
import com.zalvirex.showroom.extensions.showFragmentSafely
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.core.common.models.SRPError
import com.cybevel.core.local.models.DeliveryMergedData
import com.cybevel.core.local.models.DeliveryType
import com.cybevel.vortex.exposed.Vortex
import unnamed.BaseFragment
import unnamed.DeliveryInfo
import unnamed.DeliveryMapBinding
import unnamed.DeliveryMapClickListener
import unnamed.DeliveryOptionViewModel
import unnamed.DeliverySummaryBottomSheet2
import unnamed.RelayViewModel
import unnamed.deviceInfo
import unnamed.VxTransactionHandler
import unnamed.addTextWatcher
import unnamed.hideKeyboard
import unnamed.SnackbarUtils.getDeliveryType
import unnamed.getPulsar
import unnamed.observeLatest
import unnamed.observeWithSource
import unnamed.pulsarManager
import unnamed.removeTextWatcher
import unnamed.SnackbarUtils.showSnackbar
import unnamed.ToastHelper
import unnamed.toggleVisibility

/**
 * Acts as its own map-ready callback and marker click listener, so mapFragment.getMapAsync(this)
 * and setOnMarkerClickListener(this) send map events back into this class.
 */
class DeliveryMapFragment : BaseFragment(),
        OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener {

    companion object {
        /**
         * Position used for the camera, the selection and the list when no preselected relay
         * matches a marker.
         */
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to the activity, so selections such as selectedAddressId, selectedDeliveries and
     * selectedRelayId outlive this fragment's view.
     */
    internal val viewModel: DeliveryAndroidViewModel by activityViewModels()
    /**
     * Created with the fragment; onRelayHoursClick and onDeliveryRelaySelected are its callbacks
     * for each relay row.
     */
    private val relayAdapter: RelayMapAdapter = RelayMapAdapter(this, ::onRelayHoursClick, ::onDeliveryRelaySelected)
    /**
     * Set in onViewCreated from the arguments and read by onMapReady, processDelivery and the
     * nested callback classes; reading it before it is set throws.
     */
    internal lateinit var mode: DeliveryType

    /**
     * Pin bitmaps are built in onViewCreated and dereferenced with !! by the marker code, so no
     * marker may be drawn before then.
     */
    private var defaultPinBitmap: Bitmap? = null
    /**
     * Relays from the latest processDelivery call that ran with a ready map; null or empty means
     * no relay was offered.
     */
    private var relays: List<DeliveryOptionViewModel>? = null
    internal var binding: DeliveryMapBinding? = null
    /**
     * Cleared by AddressSheetDismiss when the sheet closes.
     */
    internal var addressesBottomSheet: DeliveryAddressesBottomSheet? = null
    /**
     * Marketplace summary sheet; the previous one is dismissed before a new one is shown, and its
     * close callback sets this back to null.
     */
    private var summarySheet: DeliverySummaryBottomSheet2? = null
    private lateinit var mapFragment: SupportMapFragment
    private var map: GoogleMap? = null
    private var selectedPinBitmap: Bitmap? = null
    /**
     * Indefinite no-relay message, dismissed at the start of the next processDelivery.
     */
    private var snackbar: Snackbar? = null
    private var homePinBitmap: Bitmap? = null
    private var cartLabel: String? = null
    /**
     * Selects which marketplace delivery's relay options are shown; read from the arguments with a
     * default of 0 when the key is absent.
     */
    internal var marketplaceDeliveryId: Long? = null

    /**
     * Marker drawn with the accent pin; changing the selection resets the previous one to the
     * default pin.
     */
    private var selectedMarker: Marker? = null
    private var homeMarker: Marker? = null
    /**
     * Relay markers in relay order, skipping relays without coordinates, replaced by
     * goToFirstMarker each time markersLiveData emits.
     */
    private var markers: MutableList<Marker> = mutableListOf()

    override fun notifyActivity(count: Int) {
        super.notifyActivity(count)
        // The progress overlay stays visible while any load is counted as running, e.g. a count of
        // 2 keeps it shown until the count drops to 0.
        binding?.progressView.toggleVisibility(count > 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DeliveryMapBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The watcher is removed while binding is still set; after the next line this safe call
        // would reach nothing.
        binding?.mapAddressContainer?.footer?.phoneInput?.removeTextWatcher()
        binding = null
    }

    /**
     * Applies the map style, listens to marker clicks and loads the delivery data for the current mode.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        context?.run {
            try {
                // A missing style resource is reported through pulsarManager and the map keeps its
                // default style; loading continues either way.
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style))
            } catch (e: Resources.NotFoundException) {
                pulsarManager.crash(e)
            }
        }

        map?.setOnMarkerClickListener(this)
        when (mode) {
            // -1 is passed when no address or delivery has been selected yet.
            DeliveryType.CLASSIC -> viewModel.getDelivery(viewModel.selectedAddressId ?: -1)
            DeliveryType.MARKETPLACE -> viewModel.getMPDelivery(viewModel.selectedDeliveryId
                    ?: -1)
            else -> {
            }
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // The home pin only hides the relay list and leaves the relay selection untouched.
        if (marker.tag == "Home") {
            binding!!.relayList.visibility = View.GONE
        } else {
            getPulsar().log("MP/DeliveryMapFragment - onMarkerClick")
            binding!!.relayList.visibility = View.VISIBLE
            // Swaps pin icons so the previously selected relay marker returns to black and the
            // clicked one takes the accent pin.
            selectedMarker?.setIcon(BitmapDescriptorFactory.fromBitmap(defaultPinBitmap!!))
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(selectedPinBitmap!!))
            // Hides every opened hours label, then hands the list to the adapter again so its rows
            // receive the updated labels.
            relays?.forEach {
                it.apply { labelVisible = false }
            }
            relays?.let {
                relayAdapter.relays = it
            }
            selectedMarker = marker
            // The marker's index in the posted marker list becomes the list position, e.g. the
            // third marker scrolls the list to position 2; with no posted list the method returns
            // early.
            val index = viewModel.markersLiveData.value?.indexOfFirst { it == marker } ?: return false
            binding!!.relayList.scrollToPosition(index)
        }
        // Returning false keeps the map's default marker click behaviour in addition to the
        // handling above.
        return false
    }

    override fun onResume() {
        super.onResume()
        getPulsar().tag("FIREBASE_DELIVERY_MAP")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getPulsar().log("DeliveryMapFragment - onViewCreated")
        val activity = activity ?: return
        binding!!.toolbar.setupToolbar(activity)
        binding!!.titleText.text = getString(R.string.cart_delivery_title)

        // Same pin drawable tinted two ways, accent for the selected relay and black for the
        // others; the home pin keeps its own colours.
        selectedPinBitmap = drawableToBitmap(R.drawable.ic_map_pin, requireContext(), R.color.omegaPictoDefaultAccent)
        defaultPinBitmap = drawableToBitmap(R.drawable.ic_map_pin, requireContext(), R.color.omegaPictoDefaultBlack)
        homePinBitmap = drawableToBitmap(R.drawable.ic_map_pin_home, requireContext(), null)
        mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The map stays hidden until goToFirstMarker has positioned the camera.
        mapFragment.view?.visibility = View.GONE
        // The callback reads mode, which is only assigned further down in this method, so it has
        // to arrive after this method returns.
        mapFragment.getMapAsync(this)

        viewModel.apply {
            // Missing arguments fall back to false and null here; the Long extras below come from
            // Bundle.getLong, which yields 0 for an absent key.
            marketplaceMode = arguments?.getBoolean("com.zalvirex.showroom.EXTRA_IS_MARKETPLACE") ?: false
            selectedRelayId = arguments?.getString("com.zalvirex.showroom.EXTRA_RELAY_ID")
            mode = arguments.getDeliveryType()
            when (mode) {
                // Only the id for the current mode is written, and the same EXTRA_ADDRESS_ID key
                // feeds either selectedAddressId or selectedDeliveryId.
                DeliveryType.CLASSIC -> selectedAddressId = arguments?.getLong("com.zalvirex.showroom.EXTRA_ADDRESS_ID")
                DeliveryType.MARKETPLACE -> selectedDeliveryId = arguments?.getLong("com.zalvirex.showroom.EXTRA_ADDRESS_ID")
                else -> {
                }
            }
            marketplaceDeliveryId = arguments?.getLong("com.zalvirex.showroom.EXTRA_MP_DELIVERY_ID", 0)
        }

        viewModel.error.observeWithSource(viewLifecycleOwner) { onError(it) }
        viewModel.progress.observeLatest(viewLifecycleOwner) { showLoading(it) }
        viewModel.deliveryLiveData.observeLatest(viewLifecycleOwner) { processDelivery(it) }
        viewModel.mpDeliveryLiveData.observeLatest(viewLifecycleOwner) { processDelivery(it) }
        // A mutable copy is handed over so goToFirstMarker keeps its own list.
        viewModel.markersLiveData.observeLatest(viewLifecycleOwner) { goToFirstMarker(it.toMutableList()) }
        viewModel.relayHoursLiveData.observeLatest(viewLifecycleOwner) { showRelayHours(it) }
        // Classic carts open a route through Vortex, the summary route when displayRecap is set
        // and the payment url otherwise; marketplace carts get a bottom sheet with one
        // DeliveryInfo per vp.
        viewModel.cartLiveData.observeWithSource(viewLifecycleOwner) {
            context?.let { context ->
                if (!viewModel.marketplaceMode) {
                    val url = if (it.displayRecap) {
                        context.getString(R.string.ROUTE_SRP_APP_DELIVERY_SUMMARY)
                    } else {
                        it.paymentUrl
                    }
                    ToastHelper.showOnFailure(context, Vortex.get(url).from(context).done(VxTransactionHandler))
                } else {
                    val infos = it.vps.map { vp -> DeliveryInfo(vp) }
                    summarySheet?.dismissFragmentSafely(childFragmentManager)
                    summarySheet = DeliverySummaryBottomSheet2(infos, it.paymentUrl, it.totalText, it.shippingText) {
                        summarySheet = null
                    }
                    summarySheet?.showFragmentSafely(childFragmentManager, "MPDeliverySummaryBottomSheet")
                }
            }
        }
        // Label prefix for analytics events, recomputed in processDelivery.
        cartLabel = if (viewModel.isFreeShipping()) "panier mix" else "panier achat"
        binding!!.mapAddressContainer.run {
            // Clicks are handled by DeliveryMapClickListener with an action number; the change
            // button and the clear icon share action 2.
            buttonContainer.setOnClickListener(DeliveryMapClickListener(this@DeliveryMapFragment, 0))
            actionButton.setOnClickListener(DeliveryMapClickListener(this@DeliveryMapFragment, 1))
            // Typing restores the black border that onDeliveryRelaySelected replaces with a red
            // one when the phone is blank.
            footer.phoneInput.addTextWatcher { footer.phoneInput.setBackgroundResource(R.drawable.shape_roundrect_border_black) }
            footer.changeButton.setOnClickListener(DeliveryMapClickListener(this@DeliveryMapFragment, 2))
            footer.clearIcon.setOnClickListener(DeliveryMapClickListener(this@DeliveryMapFragment, 2))
        }
    }

    private fun onError(error: SRPError) {
        binding!!.coordinator.showSnackbar(error.message())
    }

    override fun showLoading(count: Int) {
        notifyActivity(count)
    }

    /**
     * Selection prefers the relay whose id arrived in the arguments: its coordinates centre the
     * camera at zoom 16 and the marker at the same position becomes selected. For example, if it
     * matches the second marker, index 1 is selected and the list scrolls to 1; if no marker
     * shares its position, index 0 is used. Clearing selectedRelayId makes this apply once, so
     * later reloads fall back to the first marker.
     */
    private fun goToFirstMarker(markers: MutableList<Marker>) {
        this.markers = markers
        val selectedRelayId = viewModel.selectedRelayId
        var scrollToDefault = true
        if (selectedRelayId != null) {
            relays?.firstOrNull { relay -> relay.relayId == selectedRelayId }?.apply {
                latLng?.let {
                    map?.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 16F))
                    val index = when (val foundIndex = markers.indexOfFirst { marker -> marker.position == it }) {
                        -1 -> DEFAULT_INDEX
                        else -> foundIndex
                    }
                    selectedMarker = markers.getOrNull(index)
                    binding!!.relayList.scrollToPosition(index)
                    viewModel.selectedRelayId = null
                    scrollToDefault = false
                }
            }
        }
        // Also reached when the preselected relay is unknown or has no coordinates; with no
        // markers nothing is selected and the camera stays where it is.
        if (scrollToDefault) {
            markers.getOrNull(DEFAULT_INDEX)?.let {
                map?.moveCamera(CameraUpdateFactory.newLatLngZoom(it.position, 16F))
                selectedMarker = it
            }
        }
        selectedMarker?.setIcon(BitmapDescriptorFactory.fromBitmap(selectedPinBitmap!!))
        // Map and list are revealed only here, after the camera has been placed.
        mapFragment.view?.visibility = View.VISIBLE
        binding!!.relayList.visibility = View.VISIBLE
        val arguments = arguments ?: return
        val updateMessage = arguments.getString("com.zalvirex.showroom.EXTRA_DELIVERY_UPDATE_MESSAGE")
        if (updateMessage != null) {
            if (updateMessage == "update") {
                binding!!.coordinator.showSnackbar(getString(R.string.account_address_edited))?.apply {
                    anchorView = binding!!.relayList
                }
            } else if (updateMessage == "create") {
                binding!!.coordinator.showSnackbar(getString(R.string.account_address_created))?.apply {
                    anchorView = binding!!.relayList
                }
            }
            // Removing the extra shows the message once; DeliveryModeUpdate puts "update" back
            // before a reload.
            arguments.remove("com.zalvirex.showroom.EXTRA_DELIVERY_UPDATE_MESSAGE")
        }
    }


    private fun processDelivery(data: DeliveryMergedData) {
        val currentMap = map
        if (currentMap != null) {
            // Each load starts from an empty map state: old relay markers, the home marker, the
            // no-relay snackbar and the adapter contents are cleared. All of this is skipped until
            // the map is ready.
            markers.forEach { it.remove() }
            homeMarker?.remove()
            homeMarker = null
            snackbar?.dismiss()
            markers.clear()
            selectedMarker?.remove()
            selectedMarker = null
            relayAdapter.relays = listOf()
            when (mode) {
                // The address id reported by the data becomes the selection used by the lookup
                // below and by onRelayHoursClick.
                DeliveryType.CLASSIC -> viewModel.selectedAddressId = data.deliveryData.addressId
                DeliveryType.MARKETPLACE -> viewModel.selectedDeliveryId = data.deliveryData.addressId
                else -> {
                }
            }

            val relays = when (mode) {
                // Classic takes the first delivery's options; marketplace takes the delivery
                // matching marketplaceDeliveryId, its first relay mode, and drops options whose id
                // is "-1".
                DeliveryType.CLASSIC -> data.deliveryData.deliveries.firstOrNull()?.options
                DeliveryType.MARKETPLACE -> data.deliveryData.deliveries.firstOrNull { it.deliveryId == marketplaceDeliveryId }?.modes?.firstOrNull { it.isRelay }?.deliveryOptions?.filter { it.id != "-1" }
            }

            this.relays = relays
            val hasRelay = !relays.isNullOrEmpty()

            // The address is looked up in the LiveData value for the current mode rather than in
            // data itself.
            val deliveryMergedData = if (mode == DeliveryType.MARKETPLACE) viewModel.mpDeliveryLiveData.value else viewModel.deliveryLiveData.value
            if (deliveryMergedData != null) {
                val address = deliveryMergedData.run {
                    val selectedId = when (mode) {
                        DeliveryType.CLASSIC -> viewModel.selectedAddressId
                        DeliveryType.MARKETPLACE -> viewModel.selectedDeliveryId
                        else -> throw NoWhenBranchMatchedException()
                    }
                    this.deliveryData.addresses.firstOrNull { it.addressId == selectedId }
                }

                if (address != null) {
                    getPulsar().log("DeliveryMapFragment - addressInfoClickListener")
                    viewModel.selectedAddress = address
                    binding!!.mapAddressContainer.titleText.text = address.label
                    binding!!.mapAddressContainer.footer.apply {
                        setItem(address)
                        phoneInput.setText(address.phone)
                        // The home marker is drawn only when both coordinates are present, and its
                        // tag lets onMarkerClick tell it apart from relay markers.
                        address.latitude?.let { latitude ->
                            address.longitude?.let { longitude ->
                                LatLng(latitude.toDouble(), longitude.toDouble()).let { coordinates ->
                                    homeMarker = map?.addMarker(MarkerOptions()
                                            .position(coordinates)
                                            .icon(BitmapDescriptorFactory.fromBitmap(homePinBitmap!!)))?.apply {
                                        tag = "Home"
                                    }
                                }
                            }
                        }
                        // The country name comes from a code match and becomes null when countries
                        // are not loaded or no code matches.
                        countryText.text = viewModel.countries?.countries?.find { it.code == address.country }?.name
                    }
                }

                if (hasRelay && relays != null) {
                    binding!!.mapAddressContainer.root.visibility = View.VISIBLE
                    // One options object is reused for every relay marker, with only its position
                    // changed per relay.
                    val options = MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(defaultPinBitmap!!))
                    // Relays without coordinates get no marker, so this list can be shorter than
                    // relays.
                    val markers = relays.mapNotNullTo(ArrayList()) { relay ->
                        relay.latLng?.let { latLng ->
                            map?.addMarker(options.position(latLng))
                        }
                    }

                    // postValue delivers the markers later on the main thread, so goToFirstMarker
                    // runs after the adapter below has been set up.
                    viewModel.markersLiveData.postValue(markers)

                    // Horizontal list that only scrolls programmatically, following the selected marker
                    object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                        override fun canScrollHorizontally(): Boolean = false
                    }.let {
                        binding!!.relayList.layoutManager = it
                    }
                    binding!!.relayList.adapter = relayAdapter
                    binding!!.relayList.onFlingListener = null
                    relayAdapter.relays = relays
                }

                // With no relay the camera centres on the home marker, if one was drawn, and the
                // message stays until the next load dismisses it.
                if (!hasRelay) {
                    homeMarker?.run {
                        currentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 16F))
                    }
                    snackbar = binding!!.coordinator.showSnackbar(getString(R.string.delivery_no_relay), Snackbar.LENGTH_INDEFINITE)
                }
            }
        }
        // Runs even while the map is not ready, so every delivery emission is tracked.
        cartLabel = if (viewModel.isFreeShipping()) "panier mix" else "panier achat"
        SDKTracker.analyticsTracker("$cartLabel / etape 2 : livraison / point relais / carte")
    }

    private fun showRelayHours(relayHours: RelayViewModel) {
        val text = "${cartLabel} / etape 2 : livraison / point relais / carte / horaires et acces"
        SDKTracker.analyticsTracker(text)

        // The label has one line per opening entry, day and schedule joined by a space with a
        // missing part left empty, e.g. two entries give two lines; nothing changes if no relay
        // has this id.
        relays?.find { it.relayId == relayHours.relayId }?.apply {
            infoLabel = relayHours.relay?.opening?.map {
                "${it.day ?: ""} ${it.schedule ?: ""}"
            }?.joinToString("\n")
        }?.apply {
            labelVisible = true
        }
        // The whole list is refreshed, since the position of the changed row is not tracked here.
        relayAdapter.notifyDataSetChanged()
    }

    private fun onRelayHoursClick(relay: DeliveryOptionViewModel) {
        getPulsar().log("MP/DeliveryMapFragment - relayInfoClickListener")

        // The address id is the selection for the current mode, the same one processDelivery last
        // wrote.
        val addressId = when (mode) {
            DeliveryType.CLASSIC -> viewModel.selectedAddressId
            DeliveryType.MARKETPLACE -> viewModel.selectedDeliveryId
            else -> throw NoWhenBranchMatchedException()
        }

        val relayId = relay.relayId

        val deliveryId = when (mode) {
            // Classic relays carry a list of ids and the first is used; marketplace relays use
            // their own id.
            DeliveryType.CLASSIC -> relay.ids?.getOrNull(0)?.toString()
            DeliveryType.MARKETPLACE -> relay.id
            else -> throw NoWhenBranchMatchedException()
        }

        val addressIdValue = addressId
        val relayIdValue = relayId
        val deliveryIdValue = deliveryId

        // No request is made if any of the three values is missing.
        if (addressIdValue != null && relayIdValue != null && deliveryIdValue != null) {
            viewModel.getRelayHours(addressIdValue, relayIdValue, deliveryIdValue.toLong())
        }
    }

    private fun onDeliveryRelaySelected(relay: DeliveryOptionViewModel) {
        getPulsar().log("DeliveryMapFragment - relaySelectedClickListener")

        when (mode) {
            DeliveryType.CLASSIC -> {
                // Classic relay choices are stored under the key -2.
                viewModel.selectedDeliveries[-2] = relay
                hideKeyboard(view)
                getPulsar().log("DeliveryMapFragment - processPayment")
                viewModel.selectedAddress?.apply {
                    // The typed phone is copied into the selected address before the check, so
                    // confirm sends what is on screen.
                    phone = binding!!.mapAddressContainer.footer.phoneInput.text?.toString()
                }

                val selectedAddressPhoneNumber= viewModel.selectedAddress?.phone
                // A blank phone outlines the input in red, reveals the footer and stops before
                // confirming.
                if (selectedAddressPhoneNumber.isNullOrBlank()) {
                    binding!!.mapAddressContainer.footer.phoneInput.setBackgroundResource(R.drawable.shape_rect_border_red)
                    binding!!.mapAddressContainer.footer.root.visibility = View.VISIBLE
                    return
                }

                context ?: return
                viewModel.apply {
                    // An address id of 0 is sent when no address is selected, and withoutDelivery
                    // defaults to false when the first delivery does not provide it.
                    confirm(addressId = selectedAddress?.addressId ?: 0,
                            deliveryIds = relay.ids,
                            relayId = relay.relayId,
                            location = deviceInfo(),
                            phone = selectedAddress?.phone,
                            withoutDelivery = deliveries?.firstOrNull()?.withoutDelivery?: false,
                            infos = selectedAddress?.infos)
                }
            }
            DeliveryType.MARKETPLACE -> {
                // Without a marketplace delivery id nothing is stored and no navigation happens.
                val id = marketplaceDeliveryId ?: return
                viewModel.deliveriesById[id] = relay
                viewModel.selectedDeliveries[id] = relay
                // Navigation passes the chosen relay id, the selected delivery id and this
                // marketplace delivery id to the delivery fragment in marketplace mode.
                DeliveryMapFragmentDirections.actionDeliveryMapFragmentToDeliveryFragment(
                        comZalvirexShowroomEXTRAISMARKETPLACE = true,
                        comZalvirexShowroomEXTRARELAYID = relay.id,
                        comZalvirexShowroomEXTRAADDRESSID = viewModel.selectedDeliveryId ?: -1,
                        comZalvirexShowroomEXTRAMPDELIVERYID = id,
                        comZalvirexShowroomEXTRAEXTRADELIVERYMODE = mode.type).let {
                    findNavController().navigate(it)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Callback taking any Number as the new delivery id: it reloads delivery data for the
     * fragment's mode and flags the reload as an update, so goToFirstMarker shows the
     * edited-address message.
     */
    class DeliveryModeUpdate(private val fragment: DeliveryMapFragment) : (Number) -> Unit {
        override fun invoke(id: Number) {
            val deliveryId = id.toLong()
            when (fragment.mode) {
                DeliveryType.CLASSIC -> fragment.viewModel.getDelivery(deliveryId)
                DeliveryType.MARKETPLACE -> fragment.viewModel.getMPDelivery(deliveryId)
                else -> {
                }
            }
            fragment.arguments?.putString("com.zalvirex.showroom.EXTRA_DELIVERY_UPDATE_MESSAGE", "update")
        }
    }

    /**
     * Callback that drops the fragment's reference to the addresses sheet once that sheet closes.
     */
    class AddressSheetDismiss(private val fragment: DeliveryMapFragment) : () -> Unit {
        override fun invoke() {
            fragment.addressesBottomSheet = null
        }
    }
}
