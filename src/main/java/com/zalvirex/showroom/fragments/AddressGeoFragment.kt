/*
 * Shows an address search screen: the user types part of an address, matching suggestions appear
 * in a list, and tapping one opens the address detail screen with the fragment's arguments passed
 * on. onViewCreated copies the arguments into fields, sends analytics, registers observers on the
 * view model and finally requests the config. The arriving config decides whether a text watcher
 * is attached. That watcher starts lookups whose results fill the adapter. The binding is non-null
 * only between onCreateView and onDestroyView, so every binding!! access relies on running inside
 * that window.
 */
package com.zalvirex.showroom.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.GeoAddressAdapter
import com.zalvirex.showroom.androidviewmodels.AddressDetailAndroidViewModel
import com.zalvirex.showroom.extensions.setupToolbar
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.core.local.models.DeliveryType
import unnamed.ClickHandler3
import unnamed.AddressGeoBinding
import unnamed.BaseFragment
import unnamed.BindingHelper
import unnamed.addTextWatcher
import unnamed.SnackbarUtils.getDeliveryType
import unnamed.getPulsar
import unnamed.observeLatest
import unnamed.observeWithSource
import unnamed.postSafely
import unnamed.removeTextWatcher
import unnamed.SnackbarUtils.showSnackbar
import unnamed.toggleVisibility

class AddressGeoFragment : BaseFragment() {
    private var binding: AddressGeoBinding? = null

    internal val viewModel: AddressDetailAndroidViewModel by viewModels()

    /**
     * Set in onViewCreated from the arguments; navigateToAddressDetail reads mode.type, so it must
     * not run before onViewCreated.
     */
    private lateinit var mode: DeliveryType

    internal var source: String? = null
    private var cartInfo: Boolean = false
    private var isMarketplace: Boolean = false
    internal var isFirstAddress: Boolean = false
    /**
     * Bundle.getLong returns 0 for a missing key, so this is null only when the fragment has no
     * arguments bundle at all.
     */
    private var mpDeliveryId: Long? = null

    override fun notifyActivity(loadingState: Int) {
        super.notifyActivity(loadingState)
        // Any positive loading state shows the progress bar, e.g. 2 shows it and 0 hides it.
        binding!!.progressBar.toggleVisibility(loadingState > 0)
    }

    internal fun navigateToAddressDetail(
        source: String,
        streetName: String?,
        cityName: String?,
        zipCode: String?,
        isFirstAddress: Boolean) {
        // Only the sources "map", "delivery" and "account" lead anywhere; any other source makes a
        // tap do nothing. Both branches build the same bundle and differ only in the navigation
        // action used.
        when (source) {
            "map",
            "delivery" -> {
                val navController = findNavController()
                val destinationInfoId = R.id.action_address_geo_fragment_to_address_detail_fragment
                val bundle = bundleOf(
                    "com.zalvirex.showroom.EXTRA_ADDRESS_SOURCE" to source,
                    "com.zalvirex.showroom.EXTRA_CART_INFO" to cartInfo,
                    "com.zalvirex.showroom.EXTRA_IS_FIRST_ADDRESS" to isFirstAddress,
                    "com.zalvirex.showroom.EXTRA_IS_COMING_GEO" to true,
                    "com.zalvirex.showroom.EXTRA_ADDRESS_GEO_CITY" to cityName,
                    "com.zalvirex.showroom.EXTRA_ADDRESS_GEO_STREET" to streetName,
                    "com.zalvirex.showroom.EXTRA_ADDRESS_GEO_ZIP" to zipCode,
                    "com.zalvirex.showroom.EXTRA_IS_FIRST_ADDRESS" to isFirstAddress,
                    "com.zalvirex.showroom.EXTRA_IS_MARKETPLACE" to isMarketplace,
                    "com.zalvirex.showroom.EXTRA_EXTRA_DELIVERY_MODE" to mode.type
                )
                // The delivery id is added only when present, because bundleOf would otherwise
                // store a null under the key.
                if (mpDeliveryId != null) {
                    bundle.putLong("com.zalvirex.showroom.EXTRA_MP_DELIVERY_ID", mpDeliveryId!!)
                }
                navController.navigate(destinationInfoId, bundle)
            }
            "account" -> {
                val navController = findNavController()
                // The account flow reaches the detail screen through its own navigation action.
                val destinationInfoId =
                    R.id.action_address_fragment_geo_to_address_fragment_detail
                val bundle = bundleOf(
                    "com.zalvirex.showroom.EXTRA_ADDRESS_SOURCE" to source,
                    "com.zalvirex.showroom.EXTRA_CART_INFO" to cartInfo,
                    "com.zalvirex.showroom.EXTRA_IS_FIRST_ADDRESS" to isFirstAddress,
                    "com.zalvirex.showroom.EXTRA_IS_COMING_GEO" to true,
                    "com.zalvirex.showroom.EXTRA_ADDRESS_GEO_CITY" to cityName,
                    "com.zalvirex.showroom.EXTRA_ADDRESS_GEO_STREET" to streetName,
                    "com.zalvirex.showroom.EXTRA_ADDRESS_GEO_ZIP" to zipCode,
                    "com.zalvirex.showroom.EXTRA_IS_FIRST_ADDRESS" to isFirstAddress,
                    "com.zalvirex.showroom.EXTRA_IS_MARKETPLACE" to isMarketplace,
                    "com.zalvirex.showroom.EXTRA_EXTRA_DELIVERY_MODE" to mode.type
                )
                if (mpDeliveryId != null) {
                    bundle.putLong("com.zalvirex.showroom.EXTRA_MP_DELIVERY_ID", mpDeliveryId!!)
                }
                navController.navigate(destinationInfoId, bundle)
            }
            else -> {}
        }
    }

    /**
     * Tapping a suggestion forwards its street, city and postal code; nothing happens while source
     * is still null.
     */
    private val adapter = GeoAddressAdapter { address ->
        getPulsar().log("AddressGeoFragment - selectAddressClickListener")
        source?.let {
            navigateToAddressDetail(
                it,
                address.street,
                address.city,
                address.postalCode,
                isFirstAddress)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching it to the container, since the fragment manager
        // attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_address_geo,
            container,
            false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The watcher is removed while the binding still exists, before the reference is cleared.
        binding!!.addressGeo.removeTextWatcher()
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        activity?.let { BindingHelper.hideKeyboard(it) }
    }

    override fun onResume() {
        super.onResume()
        getPulsar().tag("FIREBASE_ACCOUNT_ADDRESS_ADD")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getPulsar().log("AddressGeoFragment - onCreate")

        binding!!.title.text = getString(R.string.account_addresses_add)

        binding!!.toolbar.setupToolbar(requireActivity())

        // Missing boolean arguments fall back to false, so an empty arguments bundle means a
        // non-cart, non-marketplace, not-first address.
        source = arguments?.getString("com.zalvirex.showroom.EXTRA_ADDRESS_SOURCE")
        cartInfo = arguments?.getBoolean("com.zalvirex.showroom.EXTRA_CART_INFO") ?: false
        isMarketplace = arguments?.getBoolean("com.zalvirex.showroom.EXTRA_IS_MARKETPLACE") ?: false

        // The cart flag only chooses which analytics label prefixes the delivery event.
        val cartInfoName = if (cartInfo)
            "panier mix"
        else
            "panier achat"

        isFirstAddress = arguments?.getBoolean("com.zalvirex.showroom.EXTRA_IS_FIRST_ADDRESS") ?: false
        mpDeliveryId = arguments?.getLong("com.zalvirex.showroom.EXTRA_MP_DELIVERY_ID")
        mode = arguments.getDeliveryType()

        // Delivery sends an event only when adding the first address, while account sends one in
        // both cases with a different ending.
        if (source == "delivery") {
            if (isFirstAddress) {
                SDKTracker.analyticsTracker("${cartInfoName} / etape 2 : livraison / ajout premiere adresse")
            }
        } else if (source == "account") {
            val accountAnalyticsEnd = if (isFirstAddress) { "ajout premiere adresse" } else { "ajouter une adresse" }
            SDKTracker.analyticsTracker("compte client / mes infos personnelles / ${accountAnalyticsEnd}")
        }

        // On error the message is shown in a snackbar and the list, the empty-state text and the
        // add button are all made visible.
        viewModel.error.observeWithSource(viewLifecycleOwner) {
            binding!!.snackbarAnchor.showSnackbar(it.message())
            binding!!.geoAddressesRv.isVisible = true
            binding!!.geoNoAddressTxt.isVisible = true
            binding!!.geoAddNewAddress.isVisible = true
        }

        // Results with a null address list are ignored; otherwise the whole list is replaced and
        // redrawn.
        viewModel.geoAddresses.observeLatest(viewLifecycleOwner) {
            it?.addresses?.let {
                adapter.addresses = it
                adapter.notifyDataSetChanged()

                binding!!.geoAddressesRv.isVisible = true
                binding!!.geoNoAddressTxt.isVisible = true
                binding!!.geoAddNewAddress.isVisible = true
            }
        }

        // The feature flag is read from the current config value. When geocoding is disabled, the
        // search card is hidden and only the add button path remains; otherwise the search field
        // gets the watcher.
        viewModel.configData.observeLatest(viewLifecycleOwner) { configData ->
            val disbaleGeocodingApi = viewModel.configData.value?.configViewModel?.isFeatureEnabled(
                "disablegeocodingapi", false) ?: false
            if (disbaleGeocodingApi) {
                binding!!.addressGeoCv.isVisible = false
                binding!!.geoAddressesRv.isVisible = true
                binding!!.geoNoAddressTxt.isVisible = false
                binding!!.geoAddNewAddress.isVisible = true
            } else {
                postSafely(binding!!.addressGeo)
                binding!!.addressGeo.addTextWatcher { search ->
                    binding?.geoNoAddressTxt?.isVisible = true
                    binding?.geoAddNewAddress?.isVisible = true
                    // Which characters count towards the minimum search length
                    val predicate: (Char) -> Boolean = if (configData!!.configViewModel.isFeatureEnabled("disableplacesdigit", false)) {
                        Char::isLetter
                    } else {
                        Char::isLetterOrDigit
                    }
                    // A search needs more than five counted characters and a country locale; if
                    // the locale is missing, no lookup starts.
                    if (search.count(predicate) > 5) {
                        configData.country?.locale?.let { locale ->
                            viewModel.getGeoAddresses(search, locale)
                        }

                    } else {
                        // Shorter input cancels any lookup job still running under this key, and
                        // clearing the field also hides the list.
                        viewModel.jobs["JOB_GET_ADDRESSES"]?.cancel()
                        if (search.isEmpty()) {
                            binding!!.geoAddressesRv.isVisible = false
                        }
                    }
                }
            }
        }

        // Loading changes are routed through notifyActivity so that the progress bar follows them.
        viewModel.progress.observeLatest(viewLifecycleOwner) { loadingState ->
            notifyActivity(loadingState)
        }

        // The list is set up only when the fragment has a context.
        context?.let {context ->
            binding!!.geoAddressesRv.layoutManager = LinearLayoutManager(context)
            binding!!.geoAddressesRv.addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
            binding!!.geoAddressesRv.adapter = adapter
        }

        binding!!.geoAddNewAddress.setOnClickListener(
            ClickHandler3(this))

        // The config is requested last so that every observer above is registered before it
        // arrives, since the config result is what attaches the search watcher.
        viewModel.getConfig()
    }
}
