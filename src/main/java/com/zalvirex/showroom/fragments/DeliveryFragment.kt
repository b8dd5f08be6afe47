/*
 * Lets the user choose a delivery address and delivery options for a cart, either as one classic
 * delivery or as several marketplace deliveries, then shows the shipping total and starts
 * confirmation. Live data from an activity-scoped view model drives the screen: each delivery
 * result goes through processDeliveries, which rebuilds the adapter from reusable sections that
 * the bind functions then fill. Every option choice goes through selectOption, which writes into
 * the view model's selectedDeliveries map, rebinds the affected views and recomputes the total.
 * Because the view model belongs to the activity, selections, positions and addresses outlive this
 * fragment's view and are read back when it is recreated.
 */
package com.zalvirex.showroom.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.ecommerce.Product
import com.google.android.gms.analytics.ecommerce.ProductAction
import com.google.android.material.tabs.TabLayout
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.DeliveryTabsItem
import com.zalvirex.showroom.androidviewmodels.DeliveryAndroidViewModel
import com.zalvirex.showroom.extensions.dismissFragmentSafely
import com.zalvirex.showroom.extensions.setupToolbar
import com.zalvirex.showroom.extensions.showFragmentSafely
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.core.local.models.DeliveryMergedData
import com.cybevel.core.local.models.DeliveryType
import unnamed.hideKeyboard
import unnamed.DeliveryOptionsController
import unnamed.BaseFragment
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import unnamed.BindingViewHolder
import unnamed.TimeLineCartItem
import unnamed.DeliveryInfo2
import unnamed.DeliverySummaryBottomSheet2
import unnamed.DeliveryNotificationMoreBottomSheet
import unnamed.DeliveryVerifNumBannerItem
import unnamed.ExpandableDeliveryItem
import unnamed.DeliveryNotificationItem
import unnamed.DeliveryInfoMixItem
import unnamed.MPDeliveryModeItem
import unnamed.DeliveryOptionViewModel
import unnamed.DeliveryFragmentClickListener
import unnamed.DeliveryNotificationItem2
import unnamed.DeliveryOptionItem
import unnamed.DeliveryProductItem
import unnamed.FragmentDeliveryBinding
import unnamed.DeliveryHelpButtonItem
import unnamed.MPDeliveryOptionDefaultItem
import unnamed.DeliveryBrandItem
import unnamed.MPDeliveryOptionRelayItem
import unnamed.ReturnFeesItem
import unnamed.DeliveryMoreOptionRelayItem
import unnamed.addTextWatcher
import unnamed.ConfigProvider
import unnamed.ConfigProvider.currencySymbol
import unnamed.deviceInfo
import unnamed.SnackbarUtils.getDeliveryType
import unnamed.isTablet
import unnamed.observeLatest
import unnamed.observeWithSource
import unnamed.pulsarManager
import unnamed.removeTextWatcher
import unnamed.SnackbarUtils.showSnackbar
import unnamed.toggleVisibility

class DeliveryFragment : BaseFragment() {

    override fun notifyActivity(action: Int) {
        super.notifyActivity(action)
        // Any positive action shows the progress indicator and zero or negative hides it; this
        // touches the binding, so it throws if called while no view exists.
        binding.progress.toggleVisibility(action > 0)
    }

    /**
     * Assigned from the arguments in onViewCreated and read by the bind functions, updateTotal and
     * processDeliveries; any read before that assignment throws.
     */
    internal lateinit var mode: DeliveryType

    internal val viewModel by activityViewModels<DeliveryAndroidViewModel>()
    /**
     * showAddressesSheet dismisses this sheet before opening a new one, and the sheet's dismiss
     * callback sets the field back to null.
     */
    private var addressesSheet: DeliveryAddressesBottomSheet? = null
    internal var deliveryCallback: DeliveryNotificationMoreBottomSheet? = null

    /**
     * A single adapter for the whole list; processDeliveries clears it and re-adds the sections
     * below for each new result, and the bind functions update those same section objects in
     * place.
     */
    private var adapter = GroupAdapter<BindingViewHolder<*>>()
    /**
     * listSection holds the classic options or the whole marketplace list, addressSection the
     * address card, deliverySection the classic brand and product group, and tabsSection the
     * classic mode tabs.
     */
    private val listSection = Section()
    private val addressSection = Section()
    private val deliverySection = Section()
    private val tabsSection = Section()

    /**
     * Number of relay options shown before expansion; DEFAULT_VALUE means not yet computed, so
     * bindListMode derives it, and tab changes and address picks reset it.
     */
    internal var visibleCount = DEFAULT_VALUE
    /**
     * Options still hidden behind the show-more item; that item adds this to visibleCount,
     * revealing all the rest in one step.
     */
    internal var hiddenCount = DEFAULT_VALUE
    internal var actionHandler: DeliverySummaryBottomSheet2? = null

    private var _binding: FragmentDeliveryBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, so view code must only run
     * while the view exists.
     */
    internal val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps the inflated binding for later access and returns its root as the fragment's view.
        return FragmentDeliveryBinding.inflate(inflater, container, false).let {
            _binding = it
            it.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Goes through the nullable field because the nested binding may be absent.
        _binding?.binding?.footer?.phoneInput?.removeTextWatcher()
        // The adapter is a fragment field that survives view recreation, so it is detached here to
        // stop it holding the destroyed RecyclerView.
        binding.recyclerView.adapter = null
        // Clearing the field makes any later binding access fail at once instead of touching a
        // destroyed view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pulsarManager.log("DeliveryFragment - onCreate")

        // Setup stops when the fragment is not attached to an activity.
        val activity = activity ?: return

        // Back pops this navigation stack and finishes the activity when nothing is left to pop;
        // the callback is bound to the view lifecycle so it goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            if (!findNavController().popBackStack()) {
                activity.finish()
            }
        }

        binding.toolbar.setupToolbar(activity)

        viewModel.marketplaceMode = arguments?.getBoolean("com.zalvirex.showroom.EXTRA_IS_MARKETPLACE") ?: false
        // mode must be set here, before any observer callback or the load at the end of this
        // method reads it.
        mode = arguments.getDeliveryType()

        viewModel.cartLiveData.observeWithSource(viewLifecycleOwner) {
            ProcessConfirmationCallback(this)(it)
        }

        viewModel.mpConfirmLiveData.observeWithSource(viewLifecycleOwner) {
            ProcessMPConfirmCallback(this)(it)
        }

        // Both delivery streams feed the same processDeliveries, which branches on mode, so either
        // mode renders through one path.
        viewModel.deliveryLiveData.observeLatest(viewLifecycleOwner) {
            processDeliveries(this, it)
        }

        viewModel.mpDeliveryLiveData.observeLatest(viewLifecycleOwner) {
            processDeliveries(this, it)
        }

        // The value of an earlier load is not this screen's (a first address may have been added
        // since): it is dropped first, as not empty, and the load below posts the current one.
        viewModel.addressEmptyLiveData.value = false
        viewModel.addressEmptyLiveData.observeWithSource(viewLifecycleOwner) {
            CheckAddressCallback(this)(it)
        }

        // The countries are cached on the view model for later bindAddress calls; when no country
        // code matches the selected address, the country text is set to null.
        viewModel.countriesLiveData.observeLatest(viewLifecycleOwner) { countries ->
            viewModel.countries = countries

            viewModel.selectedAddress?.let { address ->
                val countryName =
                    viewModel.countries?.countries?.firstOrNull { it.code == address.country }?.name
                binding.binding?.footer?.countryText?.text = countryName
            }
        }

        // The marker value itself is unused; each entry of deliveriesById is copied into
        // selectedDeliveries, overwriting any selection already stored under the same delivery id.
        viewModel.markersLiveData.observeWithSource(viewLifecycleOwner) { _ ->
            viewModel.deliveriesById.forEach { entry ->
                viewModel.selectedDeliveries[entry.key] = entry.value
            }
        }

        binding.recyclerView.adapter = adapter
        // Turning off change animations keeps items from cross-fading each time a selection
        // triggers a section update.
        val animator = binding.recyclerView.itemAnimator
        if (animator is SimpleItemAnimator) {
            animator.supportsChangeAnimations = false
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // Before any selection the footer shows only the currency symbol, the same text
        // updateTotal uses for an empty selection map.
        binding.footer.price.text = currencySymbol(context)

        // Each view gets a listener built from this fragment and a distinct integer, so one
        // listener class serves all three.
        binding.noDeliveryButton.setOnClickListener(DeliveryFragmentClickListener(this, 0))
        binding.footer.validateButton.setOnClickListener(DeliveryFragmentClickListener(this, 1))
        binding.map.setOnClickListener(DeliveryFragmentClickListener(this, 2))

        binding.timeline?.state2()

        // These listeners are set only when the nested binding exists; the clear icon reuses
        // editAddress like the change button.
        binding.binding?.let { tablet ->
            tablet.actionButton.setOnClickListener { showAddressesSheet() }
            tablet.footer.changeButton.setOnClickListener { editAddress() }
            tablet.footer.labelView.setOnClickListener {
                tablet.footer.phoneInput.requestFocus()
            }
            tablet.footer.clearIcon.setOnClickListener { editAddress() }
        }

        // Starts the first load. Classic uses the selected address id, then the selected delivery
        // id, then -1L; marketplace loads only when no selection is stored yet, so earlier choices
        // are not reloaded over.
        when (mode) {
            DeliveryType.CLASSIC -> viewModel.getDelivery(viewModel.selectedAddressId ?: viewModel.selectedDeliveryId ?: -1L)
            DeliveryType.MARKETPLACE -> if (viewModel.selectedDeliveries.isEmpty()) viewModel.getMPDelivery(viewModel.selectedDeliveryId ?: -1L)
        }
    }

    /**
     * Opens the address picker, replacing any sheet already shown. Picking an address reloads
     * deliveries for it in the current mode, stores "update" in the arguments so the next
     * processDeliveries shows the edited-address snackbar once, and resets the relay counts so
     * bindListMode recomputes them for the new options.
     */
    internal fun showAddressesSheet() {

        pulsarManager.log("DeliveryFragment - addressesClickListener")
        addressesSheet?.dismissFragmentSafely(childFragmentManager)

        val addresses = viewModel.addresses
        // Classic mode tracks the chosen address in selectedAddressId and marketplace in
        // selectedDeliveryId; bindAddress, editAddress and processDeliveries follow the same
        // split.
        val addressId = when(mode) {
            DeliveryType.CLASSIC -> viewModel.selectedAddressId
            DeliveryType.MARKETPLACE -> viewModel.selectedDeliveryId
        }
        addressesSheet = DeliveryAddressesBottomSheet(addresses, addressId, mode = "delivery", isMixCart = viewModel.isFreeShipping(), isSelectable = viewModel.marketplaceMode, deliveryType = mode, selectedCallback = {
            when(mode) {
                DeliveryType.CLASSIC -> viewModel.getDelivery(it)
                DeliveryType.MARKETPLACE -> viewModel.getMPDelivery(it)
            }
            arguments?.putString("com.zalvirex.showroom.EXTRA_DELIVERY_UPDATE_MESSAGE", "update")
            viewModel.setDeliveryType(mode)
            visibleCount = DEFAULT_VALUE
            hiddenCount = DEFAULT_VALUE
        }) {
            // Clearing the reference on dismiss keeps the next open from dismissing a sheet that
            // is already gone.
            addressesSheet = null
        }.apply {
            showFragmentSafely(this@DeliveryFragment.childFragmentManager, "DeliveryAddressesBottomSheet")
        }
    }

    /**
     * Looks up the address whose id matches the mode's selected id, or -1L when none is selected.
     * On a match it becomes the selected address and addressSection is replaced by one controller
     * item; with no match the section keeps its old content. The scroll runs in both cases.
     */
    internal fun bindAddress(withScroll: Boolean) {
        viewModel.addresses?.firstOrNull { it.addressId == when(mode) {
            DeliveryType.CLASSIC -> viewModel.selectedAddressId ?: -1L
            DeliveryType.MARKETPLACE -> viewModel.selectedDeliveryId ?: -1L
        } }?.let { address ->
            viewModel.selectedAddress = address

            val countryName = viewModel.countries?.countries?.firstOrNull { it.code == address.country }?.name
            addressSection.update(listOf(
                DeliveryOptionsController(address, when(mode) {
                    DeliveryType.CLASSIC -> viewModel.selectedAddressId ?: -1L
                    DeliveryType.MARKETPLACE -> viewModel.selectedDeliveryId ?: -1L
                }, withScroll, countryName, {
                    showAddressesSheet()
                }, {
                    // The controller can swap the selected address object directly, without
                    // reloading deliveries.
                    viewModel.selectedAddress = it
                }, {
                    editAddress()
                })
            ))
        }

        if (withScroll) binding.recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Renders the mode at position in the first delivery; an out-of-range position gives a null
     * delivery, and the list is then emptied.
     */
    internal fun bindListMode(position: Int) {
        val delivery = viewModel.deliveries?.firstOrNull()?.modes?.getOrNull(position)
        // Stored even when null, so readers of relayInfo always see the current mode or nothing.
        viewModel.relayInfo = delivery

        // Relay modes only show part of their options until expanded
        binding.map.visibility = if (delivery?.isRelay == true && viewModel.configEnabled) View.VISIBLE else View.GONE
        if (delivery?.isRelay == true) {
            // Example: 10 options with nbItemsToDisplay 3 give visibleCount 3 and hiddenCount 7;
            // with nbItemsToDisplay -1 all 10 show and 0 are hidden. Values are set only while
            // still at DEFAULT_VALUE, so an expansion persists until a reset.
            if (visibleCount == DEFAULT_VALUE) visibleCount = if (delivery.nbItemsToDisplay != -1) delivery.nbItemsToDisplay else delivery.deliveryOptions.size
            if (hiddenCount == DEFAULT_VALUE) hiddenCount = delivery.deliveryOptions.size - visibleCount
        }

        listSection.update(ArrayList<Group>().apply {
            if (!delivery?.infoMix.isNullOrEmpty()) add(DeliveryInfoMixItem(delivery?.infoMix))
            delivery?.let {
                // Non-relay modes always list every option; each option is marked selected when it
                // equals the classic entry stored under key -2L.
                it.deliveryOptions.take(if (it.isRelay) visibleCount else it.deliveryOptions.size).forEach { option ->
                    add(
                        DeliveryOptionItem(this@DeliveryFragment, option, {
                            updateTotal()
                        }, { _, deliveryId ->
                            pulsarManager.log("DeliveryFragment - onItemClickListener")
                            selectOption(option, deliveryId)
                        }, {
                            ShowMoreInfoCallback(this@DeliveryFragment)(it)
                        }, viewModel.selectedDeliveries[-2L] == option))
                }
            }
            if (!delivery?.numVerifMessage.isNullOrEmpty()) {
                add(DeliveryVerifNumBannerItem(delivery))
            }

            // The show-more item stays while relay options remain hidden; in the example above,
            // tapping it raises visibleCount to 10, and the rebind then leaves the item out
            // because that equals the option count.
            if (delivery?.isRelay == true && visibleCount != delivery.deliveryOptions.size) {
                add(DeliveryMoreOptionRelayItem {
                    visibleCount += hiddenCount
                    // Uses the stored selectedPosition, which tab selection sets before calling
                    // here, so the expanded list stays on the current mode.
                    bindListMode(viewModel.selectedPosition)
                })
            }
        })
    }

    /**
     * Stores the marketplace deliveries, refreshes the total, then rebuilds the whole list: per
     * delivery an optional expandable brand and product group, followed by each mode's label and
     * options.
     */
    private fun bindMPDeliveries(deliveries: List<DeliveryInfo2>) {

        binding.title.text = getString(R.string.cart_delivery_title)

        viewModel.deliveries = deliveries

        updateTotal()

        listSection.update(ArrayList<Group>().apply items@{
            deliveries.forEach { delivery ->
                if (delivery.hasBrand) {
                    ExpandableGroup(
                        ExpandableDeliveryItem(
                            delivery,
                            viewModel.selectedDeliveries[delivery.deliveryId] != null
                        )
                    ).apply {
                        delivery.brands.forEachIndexed { i, reception ->
                            if (reception.hasProducts) this.add(DeliveryBrandItem(reception))
                            reception.products.forEachIndexed { j, product ->
                                add(
                                    DeliveryProductItem(
                                        this@DeliveryFragment,
                                        product,
                                        j == reception.products.size - 1 && i == delivery.brands.size - 1,
                                        true
                                    )
                                )
                            }
                        }
                        // Inside apply a bare add targets the group, so the labelled receiver is
                        // used to put the group into the outer list.
                        this@items.add(this)
                    }
                }
                delivery.modes.forEach { deliveryData ->
                    // Label shown before the options of a mode
                    if (!deliveryData.deliveryOptions.isNullOrEmpty()) {
                        add(MPDeliveryModeItem(deliveryData))
                    }

                    if (deliveryData.isRelay) { // Relay option where we display only one item with relay name
                        (viewModel.deliveriesById.getOrElse(delivery.deliveryId) { deliveryData.deliveryOptions.firstOrNull {
                            it.id == "-1" // fallback when user has not yet selected a relay option
                        } })?.let { defaultOption ->
                            add(MPDeliveryOptionRelayItem(this@DeliveryFragment, viewModel.deliveriesById.containsKey(delivery.deliveryId), delivery.deliveryId, defaultOption, viewModel.selectedDeliveries[delivery.deliveryId]?.id == defaultOption.id, { option, deliveryId ->
                                selectOption(option, deliveryId)
                            }, { _, deliveryId ->
                                val relaysDirection =
                                    DeliveryFragmentDirections.actionDeliveryFragmentToMpDeliveryRelaysFragment(
                                        true,
                                        viewModel.selectedDeliveryId ?: -1L,
                                        deliveryId
                                    )
                                // A specific relay is picked on the relays screen, which receives
                                // the selected delivery id, or -1L, and this delivery's id.
                                findNavController().navigate(relaysDirection)
                            }))
                        }
                    } else deliveryData.deliveryOptions.forEach { option ->
                        add(MPDeliveryOptionDefaultItem(this@DeliveryFragment, delivery.deliveryId, option, { selected, deliveryId ->
                            selectOption(selected, deliveryId)
                        }, viewModel.selectedDeliveries[delivery.deliveryId]?.id == option.id))
                    }
                }
            }
        })

        binding.recyclerView.toggleVisibility(true)
    }

    /**
     * Replaces deliverySection with one expandable group, only while attached and when the
     * delivery has brands; otherwise the section keeps its earlier content. Here every brand label
     * is added, even for a brand without products.
     */
    private fun bindClassicDelivery(delivery: DeliveryInfo2) {
        if (context != null && delivery.hasBrand) {
            ExpandableGroup(
                ExpandableDeliveryItem(
                    delivery,
                    viewModel.selectedDeliveries[-2L] != null
                )
            ).apply {
                val sectionHeader = this
                delivery.brands.forEachIndexed { index, message ->
                    sectionHeader.add(DeliveryBrandItem(message))
                    message.products.forEachIndexed { j, subMessage ->
                        sectionHeader.add(
                            DeliveryProductItem(
                                this@DeliveryFragment,
                                subMessage,
                                j == message.products.size - 1 && index == delivery.brands.size - 1,
                                true
                            )
                        )
                    }
                }
            }.let {
                deliverySection.update(listOf(it))
            }
        }
    }

    /**
     * Stores the option under deliveryId, replacing any earlier choice for that delivery, rebinds
     * the current mode's views so their selected flags refresh, then recomputes the total. With no
     * stored deliveries the rebind is skipped, but the total is still updated.
     */
    internal fun selectOption(option: DeliveryOptionViewModel, deliveryId: Long) {
        viewModel.selectedDeliveries[deliveryId] = option
        viewModel.deliveries?.let {
             when(mode) {
                 DeliveryType.CLASSIC -> {
                     // Force rebind to update the selected elt
                     viewModel.deliveryLiveData.value?.deliveryData?.deliveries?.firstOrNull()?.let {
                         bindClassicDelivery(it)
                     }
                     bindListMode(viewModel.selectedPosition)
                 }
                 DeliveryType.MARKETPLACE -> bindMPDeliveries(it)
             }
        }
        updateTotal()
    }

    private var tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Tabs without a tag are ignored, as the tag supplies the mode label sent to
            // analytics.
            if(tab != null && tab.tag != null) {
                val modeTaggedName = tab.tag.toString()
                // The position is saved before binding so later rebinds from selectOption and
                // show-more use the same mode; resetting the counts makes the new mode's relay
                // options start collapsed.
                viewModel.selectedPosition = tab.position
                visibleCount = DEFAULT_VALUE
                hiddenCount = DEFAULT_VALUE
                pulsarManager.tag("FIREBASE_DELIVERY_MODE", mapOf(
                        "delivery_mode_label" to modeTaggedName,
                ))
                SDKTracker.analyticsEventTracker("tunnel","livraison", modeTaggedName)

                bindListMode(tab.position)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // Nothing
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            // Nothing
        }
    }

    /**
     * Opens address editing for the mode's selected address, passing its label and id, or -1L when
     * none is selected, along with the cart flags and the mode type.
     */
    internal fun editAddress() {
        pulsarManager.log("DeliveryFragment - editAddressClickListener")
        val selectedId = if (mode == DeliveryType.MARKETPLACE)  viewModel.selectedDeliveryId else viewModel.selectedAddressId
        val addressLabel = viewModel.addresses?.firstOrNull { it.addressId == selectedId }?.label
        val directions =
            DeliveryFragmentDirections.actionDeliveryFragmentToAddressCreation(
                false,
                viewModel.isFreeShipping(),
                "delivery",
                -1L,
                viewModel.marketplaceMode,
                true,
                addressLabel,
                selectedId ?: -1L,
                mode.type
            )
        findNavController().navigate(directions)

        // After navigating away the footer shows only the currency symbol again; updateTotal sets
        // a figure on the next selection.
        binding.footer.price.text = currencySymbol(context)
    }

    /**
     * Hides the keyboard, reports checkout step 2 as a screen view listing every cart product,
     * then asks the view model to confirm the selected address and classic option.
     */
    internal fun createPaymentRequest() {
        hideKeyboard(view)
        pulsarManager.log("DeliveryFragment - createPaymentRequest")
        val checkout = ProductAction(ProductAction.ACTION_CHECKOUT)
                .setCheckoutStep(2)
                .setCheckoutOptions("Panier 2")
        val builder = HitBuilders.ScreenViewBuilder()
        if (viewModel.cartViewModel?.cart?.vps?.isNotEmpty() == true) {
            for (vp in viewModel.cartViewModel?.cart!!.vps!!) {
                if (vp.products?.isNotEmpty() == true) {
                    for (product in vp.products!!) {
                        // Missing fields become 0, 0.0 or an empty variant, and the vp id is sent
                        // as the product's brand.
                        builder.addProduct(
                                Product()
                                        .setId((product.id ?: 0).toString())
                                        .setName(product.name)
                                        .setQuantity(product.quantity ?: 0)
                                        .setVariant(product.sizes?.name ?: "")
                                        .setBrand((vp.id ?: 0).toString())
                                        .setPrice(product.price ?: 0.0))
                    }
                }
            }
        }
        builder.setProductAction(checkout)
        // The hit is sent only when a tracker exists and a cart view model is set; the screen name
        // depends on marketplace mode.
        SDKTracker.getTracker()?.let { tracker ->
            val cartViewModel = viewModel.cartViewModel
            cartViewModel?.let {
                tracker.setScreenName(getString(if (viewModel.marketplaceMode) R.string.ga_vente_privee_panier_2m else R.string.ga_vente_privee_panier_2))
                tracker.send(builder.build())
            }
        }
        // Runs only while attached. The address id falls back to 0L, the ids and relay id come
        // from the -2L entry, and the without-delivery flag from the first delivery, false when
        // there is none.
        context?.let { _ ->
            viewModel.confirm(
                viewModel.selectedAddress?.addressId ?: 0L,
                viewModel.selectedDeliveries[-2L]?.ids,
                viewModel.selectedDeliveries[-2L]?.relayId,
                deviceInfo(),
                viewModel.selectedAddress?.phone,
                viewModel.deliveries?.firstOrNull()?.withoutDelivery ?: false,
                viewModel.selectedAddress?.infos
            )
        }
    }

    /**
     * Classic totals only the -2L entry, while marketplace sums every other entry, counting
     * missing prices as 0. Example: marketplace entries priced 4.99 and null give 4.99; an empty
     * map shows only the currency symbol.
     */
    private fun updateTotal() {
        binding.footer.price.apply {
            if (viewModel.selectedDeliveries.isNullOrEmpty()) {
                text = currencySymbol(context)
            } else {
                var total = 0.0
                when (mode) {
                    DeliveryType.CLASSIC -> {
                        viewModel.selectedDeliveries[-2L]?.let {
                            total += it.price ?: 0.0
                        }
                    }
                    DeliveryType.MARKETPLACE -> {
                        viewModel.selectedDeliveries.filterKeys { it != -2L }.values.forEach {
                            total += it.price ?: 0.0
                        }
                    }
                }
                text = ConfigProvider.formatNumber(context, total, null)
            }
        }
    }

    companion object {
        /**
         * Zero marks the relay counts as uncomputed and is the fallback for an out-of-range
         * selectedPosition.
         */
        private const val DEFAULT_VALUE = 0

        /**
         * Rebuilds the screen for one delivery result, with the fragment as receiver; nothing is
         * done when the result reports an empty address. The adapter is cleared and refilled in
         * display order: timeline, notification, address, classic brand group and tabs, option
         * list, help, return fees and mix label.
         */
        fun processDeliveries(fragment: DeliveryFragment, data: DeliveryMergedData) {
            with(fragment) {
                data.deliveryData.let { deliveries ->
                    if (!deliveries.isAddressEmpty) {
                        adapter.clear()
                        if (!isTablet()) {
                            adapter.add(
                                TimeLineCartItem(2),
                            )
                        }


                        if (deliveries.shouldShowNotification) {
                            deliveries.notification?.let { notificationText ->
                                adapter.add(DeliveryNotificationItem2(
                                    deliveries.shouldShowNotificationLearnMore,
                                    notificationText,
                                    NotificationClickCallback(this)
                                ))
                            }
                        }

                        when (mode) {
                            // The selected id must be stored before the address binding below,
                            // which looks the address up by it.
                            DeliveryType.MARKETPLACE -> viewModel.selectedDeliveryId = deliveries.addressId
                            DeliveryType.CLASSIC -> viewModel.selectedAddressId = deliveries.addressId
                        }

                        if (!isTablet()) {
                            adapter.add(addressSection)
                            bindAddress(false)
                        } else {
                            val selectedId = when(mode) {
                                DeliveryType.CLASSIC -> viewModel.selectedAddressId
                                DeliveryType.MARKETPLACE -> viewModel.selectedDeliveryId
                            }

                            // When isTablet is true, the nested header and footer show the address
                            // instead of addressSection; phone edits are written straight into the
                            // selected address object.
                            viewModel.addresses?.firstOrNull { it.addressId == selectedId }?.let { address ->
                                viewModel.selectedAddress = address
                                binding.binding?.apply {
                                    setItem(address)
                                    setEnabled(fragment.isTablet())
                                    footer.apply {
                                        setItem(address)
                                        phoneInput.setText(address.phone)
                                        phoneInput.addTextWatcher {
                                            viewModel.selectedAddress?.phone = it
                                        }
                                        val countryName = viewModel.countries?.countries?.firstOrNull { it.code == address.country }?.name
                                        countryText.text = countryName
                                    }
                                    root.visibility = View.VISIBLE
                                }
                            }
                        }

                        // Add order sets on-screen order; the brand group and tabs sections exist
                        // only in classic mode.
                        if (mode == DeliveryType.CLASSIC) {
                            adapter.add(deliverySection)
                            adapter.add(tabsSection)
                        }

                        adapter.add(listSection)

                        if (deliveries.shouldShowHelpButton) {
                            deliveries.helpButton?.let { button ->
                                adapter.add(DeliveryHelpButtonItem(button, HelpButtonClickCallback(this)))
                            }
                        }

                        if (deliveries.shouldShowInfoButton) {
                            deliveries.returnFees?.let { info ->
                                adapter.add(ReturnFeesItem(info, ReturnFeesClickCallback(this)))
                            }
                        }

                        if (deliveries.shouldShowDeliveryMixLabel) {
                            adapter.add(DeliveryNotificationItem(deliveries.deliveryMixLabel))
                        }

                        // The no-delivery button is visible only when the result is flagged as
                        // without delivery.
                        binding.noDeliveryButton.toggleVisibility(deliveries.isWithoutDelivery)

                        when (mode) {
                            DeliveryType.CLASSIC -> {
                                deliveries.deliveries.firstOrNull()?.let { delivery ->
                                    viewModel.deliveries = deliveries.deliveries
                                    // The list is emptied first; bindListMode below fills it for
                                    // the selected tab.
                                    listSection.clear()

                                    // A delivery flagged without delivery gets the payment title
                                    // instead of the delivery title.
                                    binding.title.text = getString(if (delivery.withoutDelivery) R.string.cart_payment_title else R.string.cart_delivery_title)

                                    bindClassicDelivery(delivery)

                                    // Example: a stored position of 3 with only 2 modes falls back
                                    // to 0, so the tabs and the list show the same mode.
                                    if (viewModel.selectedPosition > delivery.modes.size - 1) {
                                        viewModel.selectedPosition = DEFAULT_VALUE
                                    }

                                    tabsSection.update(listOf(
                                        DeliveryTabsItem(
                                            delivery.modes,
                                            viewModel.selectedPosition,
                                            tabSelectedListener
                                        )
                                    ))
                                    bindListMode(viewModel.selectedPosition)
                                    binding.recyclerView.toggleVisibility(true)
                                }
                            }
                            DeliveryType.MARKETPLACE -> bindMPDeliveries(deliveries.deliveries)
                        }

                        // One-time message: "update" or "create" shows the matching snackbar above
                        // the footer, and the argument is then removed so later results do not
                        // repeat it; any other value is removed without a snackbar.
                        arguments?.getString("com.zalvirex.showroom.EXTRA_DELIVERY_UPDATE_MESSAGE")?.let { msg ->
                            when(msg) {
                                "update" -> {
                                    binding.root.showSnackbar(getString(R.string.account_address_edited))?.anchorView = binding.footer.root
                                }
                                "create" -> {
                                    binding.root.showSnackbar(getString(R.string.account_address_created))?.anchorView = binding.footer.root
                                }
                            }
                            arguments?.remove("com.zalvirex.showroom.EXTRA_DELIVERY_UPDATE_MESSAGE")
                        }
                    }
                }
            }
        }
    }
}
