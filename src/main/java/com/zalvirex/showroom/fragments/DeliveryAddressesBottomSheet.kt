/*
 * Shows the delivery addresses passed in as a bottom sheet list, lets the user pick one and
 * reports the pick through selectedCallback. onCreateDialog makes the fragment its dialog's show
 * listener, so onShow can size the sheet. onViewCreated dismisses at once when there are no
 * addresses. Otherwise it asks the view model for countries, and bindAddresses builds the list
 * only once they arrive, converting each DeliveryAddress2 to an Address and then to an
 * AddressSummary that carries its country. Tapping a row runs chooseAddress. Every dismissal,
 * whether from a pick or the early exit, ends in onDismiss and dismissCallback.
 */
package com.zalvirex.showroom.fragments

import android.app.Dialog
import unnamed.BottomSheetUtils.setupBottomSheet
import android.content.DialogInterface
import android.content.DialogInterface.OnShowListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.AddressListAdapter
import com.zalvirex.showroom.androidviewmodels.DeliveryAndroidViewModel
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.core.exposed.models.Address
import com.cybevel.core.exposed.models.Countries
import com.cybevel.core.local.models.DeliveryType
import unnamed.AddressSummary
import unnamed.BottomSheetDeliveryBinding
import unnamed.BottomSheetUtils
import unnamed.DeliveryAddress2
import unnamed.SheetButtonClickListener
import unnamed.getPulsar
import unnamed.getScreenHeight
import unnamed.getScreenWidth
import unnamed.isTablet
import unnamed.observeLatest

class DeliveryAddressesBottomSheet(
    private val addresses: List<DeliveryAddress2>? = null,
    private val preselectedAddressId: Long? = null,
    val fallbackId: Long? = null,
    val mode: String? = null,
    val isMixCart: Boolean = false,
    val isSelectable: Boolean = false,
    val deliveryType: DeliveryType? = null,
    val selectedCallback: (Long) -> Unit = {},
    val dismissCallback: () -> Unit = {},
) : BottomSheetDialogFragment(), OnShowListener {

    // Exists only between onCreateView and onDestroyView, so every use goes through safe calls.
    private var binding: BottomSheetDeliveryBinding? = null
    // Created once per fragment, with chooseAddress as its row click handler.
    private val adapter = AddressListAdapter("delivery", this::chooseAddress)

    private val viewModel by viewModels<DeliveryAndroidViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // need this extra config for setupBottomSheet onShow calls
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(this)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Invoked after the framework's dismissal on every path, including the early dismiss and
        // chooseAddress.
        dismissCallback.invoke()
    }

    override fun onShow(adDialog: DialogInterface) {
        // Skips sizing when the fragment is no longer attached, since the measurements below need
        // a host.
        if (context == null) {
            return
        }
        val width = getScreenWidth()
        // The second value is 70% of screen height, truncated; a 2000 px tall screen gives 1400.
        setupBottomSheet(
            getScreenHeight(),
            (getScreenHeight() * 0.7).toInt(),
            width,
            false
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val b: BottomSheetDeliveryBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_delivery_address,
            container,
            false
        )
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getPulsar().log("DeliveryAddressesBottomSheet - onCreate")

        // A null list leaves nothing to show; dismissAllowingStateLoss still works if state was
        // already saved.
        if (addresses == null) {
            dismissAllowingStateLoss()
            return
        }

        // Tied to the view lifecycle, so bindAddresses only runs while binding exists.
        viewModel.countriesLiveData.observeLatest(this.viewLifecycleOwner, ::bindAddresses)
        viewModel.getCountries()

        // Any other mode, null included, sends no tracking event.
        if (mode == "delivery") {
            val tag = if (isMixCart) "panier mix" else "panier achat"
            SDKTracker.analyticsTracker("$tag / etape 2 : livraison / choix adresse")
        } else if (mode == "map") {
            val tag = if (isMixCart) "panier mix" else "panier achat"
            SDKTracker.analyticsTracker("$tag / etape 2 : livraison / point relais / carte / choix adresse")
        }

        binding?.actionButton?.setOnClickListener(SheetButtonClickListener(this, 0))
        binding?.closeIcon?.setOnClickListener(SheetButtonClickListener(this, 1))
    }

    private fun bindAddresses(data: Countries) {

        with (binding?.addressesList) {
            // Two columns on tablets, one otherwise.
            this?.layoutManager = if (this@DeliveryAddressesBottomSheet.isTablet()) GridLayoutManager(context, 2)
                                  else LinearLayoutManager(context)
        }
        binding?.addressesList?.adapter = adapter

        addresses?.map {
            val a = it.deliveryAddress
            // Missing fields become -1 or an empty string. The takeIf guards avoid out-of-range
            // reads, so a one-element addressLines gives that line and "" for the second.
            Address(a.id ?: -1, a.label ?: "", a.firstName ?: "", a.lastName ?: "", a.civility ?: -1,
                a.city ?: "", a.country ?: -1, a.zip ?: "",a.phone ?: "",
                a.infos?.get("fisc_number"),
                a.infos?.get("postnummer"),
                false, false,
                a.addressLines?.takeIf { it.isNotEmpty() }?.get(0) ?: "",
                a.addressLines?.takeIf { it.size > 1 }?.get(1) ?: "")
        }?.map {
            AddressSummary(it)
        }?.map {
            it.apply {
                // Null when countries is null or no country code equals adrCountry.
                country = data.countries?.find { country ->
                    country.code == this.address?.adrCountry
                }
            }
        }?.let {
            // Replaces the whole list, which is why a full data-set refresh follows.
            adapter.addresses = it
            adapter.notifyDataSetChanged()

            // Holds a summary, not an index; when none matches preselectedAddressId, the adapter's
            // selection is left as it was.
            val firstIndex = it.find { address -> address.address?.adrID == preselectedAddressId }
            firstIndex?.let {
                adapter.selectedAddress = firstIndex
            }
        }

        getPulsar().tag("FIREBASE_DELIVERY_ADDRESSES")
    }

    private fun chooseAddress(addressSummary: AddressSummary) {
        getPulsar().log("DeliveryAddressesBottomSheet - chooseAddressClickListener")
        // An address without an id still dismisses the sheet, but selectedCallback is not called.
        addressSummary.address?.adrID?.let {
            selectedCallback.invoke(it.toLong())
        }
        dismiss()
    }

    companion object {
        const val defaultIndex = 0
    }
}
