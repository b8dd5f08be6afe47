/*
 * Shows a bottom-sheet list of countries backed by a view model that is shared at activity scope.
 * Once the view is created, it observes the country stream and then requests countries. Each
 * emission builds a new adapter, preselects the view model's current country and fills in the
 * list. A caller-supplied callback runs on every dismissal, and the binding is released when the
 * view is destroyed.
 */
package com.zalvirex.showroom.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.CountryAdapter
import com.zalvirex.showroom.androidviewmodels.AddressDetailAndroidViewModel
import unnamed.BaseBinding2
import unnamed.ClickHandler3
import unnamed.observeLatest
import unnamed.BottomSheetUtils.setupBottomSheet

class AddressCountryBottomSheet : BottomSheetDialogFragment(), DialogInterface.OnShowListener {
    /**
     * Activity scope shares selectedCountry and countries with other fragments in the same
     * activity.
     */
    val viewModel by activityViewModels<AddressDetailAndroidViewModel>()
    /**
     * Nulled in onDestroyView, so each binding!! access after that point throws.
     */
    private var binding: BaseBinding2? = null
    lateinit var countryAdapter: CountryAdapter
    /**
     * No-op by default; the owner can assign it to react after the sheet closes.
     */
    var dismissCallback: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(this)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_address_country,
            container,
            false
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback.invoke()
    }

    override fun onShow(di: DialogInterface) {
        if (context == null) return
        setupBottomSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission replaces the adapter, so the highlighted choice resets to the view model's
        // selectedCountry. The click lambda reads the countryAdapter property when it runs, so it
        // updates whichever adapter is current.
        viewModel.countries.observeLatest(viewLifecycleOwner) { response ->
            context?.let { context ->
                countryAdapter = CountryAdapter({ countryAdapter.selectedCountry = it })
                binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
                binding!!.recyclerView.adapter = countryAdapter
                countryAdapter.selectedCountry = viewModel.selectedCountry.value
                // A null response or a null list leaves the new adapter empty, and no refresh is
                // posted.
                response?.countries?.let {
                    countryAdapter.countries = it
                    countryAdapter.notifyDataSetChanged()
                }
            }
        }
        // The request is made after the observer is registered, so its result reaches the observer
        // above.
        viewModel.getCountries()
        binding!!.button.setOnClickListener(ClickHandler3(this))
    }
}
