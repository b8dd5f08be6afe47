/*
 * Shows a form to create or edit a delivery address and, once the view model's address list comes
 * back non-empty, routes to the screen named by the source argument. onViewCreated first registers
 * observers on two activity-scoped view models. It then reads the arguments that choose edit or
 * create mode, the delivery mode and the geocoded prefill, and starts loading either the address
 * by id or the user's info. The detail LiveData is bound to the layout through the view model, and
 * its observer reveals the form. In create mode, the connect observer builds a prefilled address
 * for it. Back presses compare the form with the loaded address and ask for confirmation when
 * something differs.
 */
package com.zalvirex.showroom.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalvirex.showroom.R
import com.zalvirex.showroom.androidviewmodels.AddressDetailAndroidViewModel
import com.zalvirex.showroom.androidviewmodels.DeliveryAndroidViewModel
import com.zalvirex.showroom.extensions.setupToolbar
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.core.exposed.models.Address
import com.cybevel.core.local.models.DeliveryType
import unnamed.AddressSummary
import unnamed.BaseFragment
import unnamed.BindingHelper
import unnamed.ConfigProvider
import unnamed.FragmentAddressDetailBinding
import unnamed.SnackbarUtils.getDeliveryType
import unnamed.observeLatest
import unnamed.observeWithSource
import unnamed.pulsarManager
import unnamed.SnackbarUtils.showSnackbar
import unnamed.AddressDetailClickListener

internal class AddressDetailFragment : BaseFragment() {

    /**
     * Scoped to the activity, so its values outlive this screen and are shared with other screens
     * of the activity; stale values have to be cleared or ignored, as the list and connect
     * handlers below do.
     */
    internal val addressViewModel : AddressDetailAndroidViewModel by activityViewModels()
    private val deliveryViewModel : DeliveryAndroidViewModel by activityViewModels()

    internal lateinit var binding: FragmentAddressDetailBinding
    /**
     * Set from the arguments in onViewCreated and read by the address list observer to pick which
     * selection on the delivery view model to update.
     */
    private lateinit var mode: DeliveryType
    private var isMarketplace: Boolean = false
    private var mpDeliveryId: Long? = null
    /**
     * Null means create mode; it picks the tracking tag, the toolbar title, the data to load and
     * the update message passed on navigation.
     */
    internal var addressId: Long? = null
    private var addressName : String? = null
    private var cartInfo: Boolean? = false
    /**
     * When true, the update message is null and navigation pops up to R.id.delivery instead of a
     * single screen.
     */
    private var isFirstAddress: Boolean = false
    /**
     * When true, the system back button always asks for confirmation, whatever the form holds.
     */
    private var isComingGeo: Boolean = false

    /**
     * Reset to null by ClearCountryBottomSheet.
     */
    var countryBottomSheet : AddressCountryBottomSheet? = null

    //Geocoded address parts
    private var geoStreet: String? = null
    private var geoZip: String? = null
    private var geoCity: String? = null
    private var addressSource: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentBinding: FragmentAddressDetailBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_address_detail, container, false)
        fragmentBinding.lifecycleOwner = this
        binding = fragmentBinding
        setHasOptionsMenu(true)
        return fragmentBinding.root
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard whenever the screen leaves the foreground.
        activity?.let { BindingHelper.hideKeyboard(it) }
    }

    override fun onResume() {
        super.onResume()
        //setTracking
        addressId?.let {
            // onViewCreated runs before onResume, so addressId is already read here; a present id
            // tags an update, null tags a creation.
            pulsarManager.tag("FIREBASE_ACCOUNT_ADDRESS_UPDATE")
        } ?: pulsarManager.tag("FIREBASE_ACCOUNT_ADDRESS_CREATE")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = this.activity ?: return

        pulsarManager.log("AddressDetailFragment - onCreate")

        // Tied to the view lifecycle, so the callback goes away with the view; it lets the back
        // press through only when the form is unchanged and the screen was not opened from
        // geolocation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            processBack(!binding.isFormUpdated() && !isComingGeo)
        }

        val languageId = ConfigProvider.currentLanguage(context).code
        // The fiscal field is shown only for these two language codes; its visibility also decides
        // whether isFormUpdated compares it.
        if (languageId == "3" || languageId == "5") {
            binding.addressLayoutFiscal.visibility = View.VISIBLE
        } else {
            binding.addressLayoutFiscal.visibility = View.GONE
        }

        binding.apply {
            setViewModel(addressViewModel)
        }

        addressViewModel.connect.observeLatest(viewLifecycleOwner) { userInfo ->
            // The connect value is the activity's: an edit doesn't take the prefill of an earlier creation.
            if (addressId != null) return@observeLatest
            // Names and civility come from the member, and the city, zip and street come from the
            // geocoded arguments; every other part stays null.
            val member = userInfo?.connect?.member
            val address = Address(
                adrID = null,
                adrName = null,
                adrFirstname = member?.firstName,
                adrLastname = member?.lastName,
                adrCiv = member?.gender,
                adrCity = geoCity,
                adrCountry = null,
                adrZip = geoZip,
                adrPhone = null,
                numFiscal = null,
                postnummer = null,
                adrDelete = null,
                adrType = null,
                adrShipping = geoStreet,
                adrShipping2 = null,
            )
            // postValue delivers later on the main thread, so the detail observer below sees this
            // address after this handler returns.
            addressViewModel.addressDetail.postValue(AddressSummary(address))
        }

        addressViewModel.addressDetail.observeLatest(viewLifecycleOwner) {
            // The name argument overrides the region of the current detail in place, so
            // isFormUpdated compares the name field against it; the container stays hidden until a
            // first detail arrives.
            addressName?.let { region ->
                addressViewModel.addressDetail.value?.region = region
            }
            binding.container.visibility = View.VISIBLE
        }

        // Navigation happens only when the saved list comes back non-empty and a source was given;
        // an unknown source navigates nowhere.
        // The list already loaded by the list screen is not a saved one: it is dropped first.
        addressViewModel.addressList.value = null
        addressViewModel.addressList.observeWithSource(viewLifecycleOwner) { e ->
            if (e != null && !e.addresses.isNullOrEmpty()) {
                addressSource?.let { source ->
                    when (mode) {
                        // Classic mode records the selected id as the address; marketplace mode
                        // records it as the delivery, switches the delivery type and clears the
                        // current delivery value.
                        DeliveryType.CLASSIC -> {
                            deliveryViewModel.selectedAddressId = e.selectedId().toLong()
                        }
                        DeliveryType.MARKETPLACE -> {
                            deliveryViewModel.selectedDeliveryId = e.selectedId().toLong()
                            deliveryViewModel.setDeliveryType(DeliveryType.MARKETPLACE)
                            deliveryViewModel.deliveryLiveData.value = null
                        }
                        else -> {}
                    }

                    // For example, a first address gives null, a new one gives "create" and an
                    // existing one gives "update".
                    val updateMessage = if(isFirstAddress) null else if (addressId == null) "create" else "update"

                    val bundle = bundleOf(
                        "com.zalvirex.showroom.EXTRA_IS_MARKETPLACE" to isMarketplace,
                        "com.zalvirex.showroom.EXTRA_EXTRA_DELIVERY_MODE" to mode.type,
                        "com.zalvirex.showroom.EXTRA_DELIVERY_UPDATE_MESSAGE" to updateMessage,
                    )

                    // The marketplace delivery id is added only when it is not null.
                    mpDeliveryId?.let {
                        bundle.putLong("com.zalvirex.showroom.EXTRA_MP_DELIVERY_ID", it)
                    }

                    // Popping is inclusive: a first address pops up to and including
                    // R.id.delivery, source "delivery" pops the delivery screen, and any other
                    // source, "map" included, pops the map screen, so the navigate call below
                    // replaces that screen rather than stacking a second copy.
                    val navOption = NavOptions.Builder().setPopUpTo(when {
                        isFirstAddress -> R.id.delivery
                        source == "delivery" -> R.id.delivery_fragment
                        else -> R.id.delivery_map_fragment
                    }, true).build()

                    when (source) {
                        "delivery" -> {
                            findNavController().navigate(R.id.delivery_fragment, bundle, navOption)
                        }
                        "map" -> {
                            findNavController().navigate(R.id.delivery_map_fragment, bundle, navOption)
                        }
                        "account" -> {
                            // The account source uses a plain action with no bundle and no pop
                            // options.
                            findNavController().navigate(
                                R.id.action_address_fragment_detail_to_address_fragment_list,
                            )
                        }
                    }
                }
            }
        }
        addressViewModel.error.observeWithSource(viewLifecycleOwner){ e ->
            binding.container.showSnackbar(
                e.message()
            )?.apply {
                // Anchoring places the snackbar above the validate button instead of over it.
                anchorView = binding.addressValidateBtn
            }
        }

        // Arguments are read only after the observers are registered; the handlers above read
        // these fields when they run.
        addressSource = arguments?.getString("com.zalvirex.showroom.EXTRA_ADDRESS_SOURCE")
        mode = arguments.getDeliveryType()
        isMarketplace = arguments?.getBoolean("com.zalvirex.showroom.EXTRA_IS_MARKETPLACE") ?: false
        // The id must be stored as a Long; absent or -1 (the callers' "no address") means create
        // mode, any other type throws here.
        addressId = (arguments?.get("com.zalvirex.showroom.EXTRA_ADDRESS_ID") as Long?)?.takeIf { it != -1L }
        mpDeliveryId = arguments?.getLong("com.zalvirex.showroom.EXTRA_MP_DELIVERY_ID")
        // A cast rather than getString, so a value of another type throws here.
        addressName = (arguments?.get("com.zalvirex.showroom.EXTRA_ADDRESS_NAME") as String?)
        // getBoolean yields false for an absent key, so this is null only when there are no
        // arguments.
        cartInfo = arguments?.getBoolean("com.zalvirex.showroom.EXTRA_CART_INFO")
        isComingGeo = arguments?.getBoolean("com.zalvirex.showroom.EXTRA_IS_COMING_GEO") ?: false
        isFirstAddress = arguments?.getBoolean("com.zalvirex.showroom.EXTRA_IS_FIRST_ADDRESS") ?: false

        //from geoloc
        geoStreet = arguments?.getString("com.zalvirex.showroom.EXTRA_ADDRESS_GEO_STREET")
        geoZip = arguments?.getString("com.zalvirex.showroom.EXTRA_ADDRESS_GEO_ZIP")
        geoCity = arguments?.getString("com.zalvirex.showroom.EXTRA_ADDRESS_GEO_CITY")

        // True selects the mixed cart label; false or null selects the purchase cart label.
        val cart = if (cartInfo == true) "panier mix" else "panier achat"
        addressSource?.let {
            // Delivery and map sources send the same checkout tag, the account source tells edit
            // from create by addressId, and other sources send nothing.
            when(it){
                "delivery" -> SDKTracker.analyticsTracker("$cart / etape 2 : livraison / validation adresse")
                "map" -> SDKTracker.analyticsTracker("$cart / etape 2 : livraison / validation adresse")
                "account" -> {
                    if(addressId != null){
                        SDKTracker.analyticsTracker("compte client / mes infos personnelles / modification adresse")
                    } else {
                        SDKTracker.analyticsTracker("compte client / mes infos personnelles / validation adresse")
                    }
                }
            }
        }

        // Edit mode loads the client's addresses for this id and drops the country field's end
        // icon; create mode requests the user's info instead.
        addressId?.let { id ->
            addressViewModel.getClientAddresses(id)
            binding.addressLayoutCountry.endIconDrawable = null
            binding.toolbarTitle.text = getString(R.string.account_address_title_edit)
        } ?: run {
            addressViewModel.getUserInfo()

            binding.toolbarTitle.text = getString(R.string.account_address_title_create)
            // Only create mode sets this listener, and it checks the form alone, without the
            // geolocation flag used by the system back callback.
            binding.toolbar.setNavigationOnClickListener {
                processBack(!binding.isFormUpdated())
            }
        }

        binding.toolbar.apply {
            setupToolbar(activity)
        }

        // Both views use the same listener class, told apart by the second argument.
        binding.addressCountry.setOnClickListener(AddressDetailClickListener(this, 0))
        binding.addressValidateBtn.setOnClickListener(AddressDetailClickListener(this, 1))
    }

    /**
     * With canGoBack it pops at once. Otherwise it logs the cancel tag and shows a dialog: the
     * validate button pops, and the cancel button only dismisses the dialog, keeping the form.
     * Without a context nothing happens.
     */
    private fun processBack(canGoBack: Boolean) {
        pulsarManager.log("AddressDetailFragment - processBack")
        if (canGoBack) {
            findNavController().popBackStack()
        } else {
            context?.let { context ->
                SDKTracker.analyticsTracker("compte client / mes infos personnelles / annulation modification adresse")
                MaterialAlertDialogBuilder(context)
                    .setPositiveButton(context.getString(R.string.core_validate)) { _, _ ->
                        findNavController().popBackStack()
                    }
                    .setNegativeButton(context.getString(R.string.core_cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setMessage(context.getString(R.string.address_edited_cancel))
                    .show()
            }
        }
    }

    // Missing values of the loaded address count as empty text
    private fun FragmentAddressDetailBinding.isFormUpdated(): Boolean {
        // Elvis binds tighter than != and && binds tighter than ||, so each line compares a field
        // with the loaded value or empty text, and the fiscal text counts only while its field is
        // visible. For example, a null phone with an empty phone field compares "" to "" and is no
        // change.
        val address = addressViewModel.addressDetail.value?.address
        return addressName.text.toString() != addressViewModel.addressDetail.value?.region ?: ""
                || addressPhone.text.toString() != address?.adrPhone ?: ""
                || addressFirstName.text.toString() != address?.adrFirstname ?: ""
                || addressLastName.text.toString() != address?.adrLastname ?: ""
                || addressAddress.text.toString() != address?.adrShipping ?: ""
                || addressZipCode.text.toString() != address?.adrZip ?: ""
                || addressCity.text.toString() != address?.adrCity ?: ""
                || addressAddress2.text.toString() != address?.adrShipping2 ?: ""
                || addressLayoutFiscal.visibility == View.VISIBLE
                && addressFiscal.text.toString() != address?.numFiscal ?: ""
    }
    companion object {
        const val DEFAULT_INT = 0
    }
}
