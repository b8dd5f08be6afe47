/*
 * Shows the account's saved addresses in a list, loading them through a view model shared with the
 * host activity and reacting to its progress, error, list and action streams. onCreateView
 * inflates the binding, onViewCreated requests the addresses and wires the observers, recycler
 * view and add button, and onDestroyView drops the binding. The adapter's first callback opens the
 * detail screen with the address id, name and source. Its second callback asks for confirmation
 * before removal, and the positive button goes to ConfirmDeleteListener with the chosen summary.
 */
package com.zalvirex.showroom.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.AddressListAdapter
import com.zalvirex.showroom.androidviewmodels.AddressDetailAndroidViewModel
import com.zalvirex.showroom.tracking.SDKTracker.analyticsTracker
import unnamed.AddressSummary
import unnamed.AddressListBinding
import unnamed.BaseFragment
import unnamed.CancelDialogClickListener
import unnamed.ClickHandler3
import unnamed.ConfirmDeleteListener
import unnamed.getPulsar
import unnamed.isTablet
import unnamed.observeLatest
import unnamed.observeWithSource
import unnamed.pulsarManager
import unnamed.setupActionBar
import unnamed.SnackbarUtils.showSnackbar
import unnamed.toggleVisibility

class AddressListFragment : BaseFragment() {
    private var binding: AddressListBinding? = null
    internal val viewModel: AddressDetailAndroidViewModel by activityViewModels()
    /**
     * Stays null until the first address list arrives, then is true whenever that list is null or
     * empty.
     */
    var listEmpty: Boolean? = null

    override fun notifyActivity(state: Int) {
        super.notifyActivity(state)
        // The spinner is shown only for a positive state: 1 shows it, 0 or a negative value hides
        // it.
        binding!!.progress.toggleVisibility(state > zero)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AddressListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Every later `binding!!` access would throw, so all observers below are tied to
        // viewLifecycleOwner and stop with the view.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        getPulsar().tag("FIREBASE_ACCOUNT_ADDRESSES")
    }

    /**
     * Built when the fragment is constructed, before any view exists. The lambdas only touch
     * navigation and context when a row is clicked, by which time the fragment is attached.
     */
    internal val adapter = AddressListAdapter("account", null, { summary ->
        getPulsar().log("AddressesActivity - onAddressClicked")
        // A summary with no address or no id is ignored. The id is widened to Long for the extras,
        // and the name may be null.
        summary.address?.adrID?.let { adrID ->
            val extrasValue = bundleOf(
                "com.zalvirex.showroom.EXTRA_ADDRESS_ID" to adrID.toLong(),
                "com.zalvirex.showroom.EXTRA_ADDRESS_NAME" to summary.address?.adrName,
                "com.zalvirex.showroom.EXTRA_ADDRESS_SOURCE" to "account"
            )
            findNavController().navigate(R.id.action_address_fragment_list_to_address_fragment_detail, extrasValue)
        }
    }) { summary ->
        context?.let { context ->
            pulsarManager.log("AddressesActivity - onAddressRemoved ${summary.address?.adrID}")
            // The tag and tracking event fire when the dialog opens, before the user confirms or
            // cancels.
            pulsarManager.tag("FIREBASE_ACCOUNT_ADDRESS_DELETE")
            analyticsTracker("compte client / mes infos personnelles / validation suppression adresse")
            MaterialAlertDialogBuilder(context).setPositiveButton(context.getString(R.string.core_validate), ConfirmDeleteListener(this, summary))
                    .setNegativeButton(context.getString(R.string.core_cancel), CancelDialogClickListener.instance)
                    .setMessage(context.getString(R.string.address_delete_confirm)).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getPulsar().log("AddressListFragment - onCreate")
        binding!!.title.text = getString(R.string.account_addresses_title)

        analyticsTracker("compte client / mes infos personnelles / mes adresses")

        viewModel.getClientAddresses(-1L)
        setupActionBar(binding!!.toolbar) {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        // The latest progress value drives notifyActivity, which shows or hides the progress view.
        viewModel.progress.observeLatest(viewLifecycleOwner) { notifyActivity(it) }
        viewModel.error.observeWithSource(viewLifecycleOwner) { error ->
            binding!!.coordinator.showSnackbar(error.message())?.setAnchorView(binding!!.addButton)
        }
        viewModel.addressList.observeWithSource(viewLifecycleOwner) {
            val addresses = it?.addresses
            // The banner reacts to null and empty alike, but the adapter changes only for a
            // non-null list. A null list keeps the previous rows, while an empty list clears them.
            binding!!.infoBanner.toggleVisibility(addresses.isNullOrEmpty())
            listEmpty = addresses.isNullOrEmpty()
            addresses?.let {
                adapter.addresses = it
                adapter.notifyDataSetChanged()
            }
        }
        // Only "add" and "edit" show a snackbar. Any other action value is ignored.
        viewModel.action.observeWithSource(viewLifecycleOwner) { action ->
            if (action == "add") {
                binding!!.listContainer.showSnackbar(getString(R.string.account_address_created))?.setAnchorView(binding!!.addButton)
            } else if (action == "edit") {
                binding!!.listContainer.showSnackbar(getString(R.string.account_address_edited))?.setAnchorView(binding!!.addButton)
            }
        }
        // Tablets get a two-column grid, and other devices get a single vertical list.
        if (isTablet()) {
            binding!!.recyclerView.layoutManager = GridLayoutManager(context, 2)
        } else {
            binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        }
        binding!!.recyclerView.adapter = adapter
        binding!!.addButton.setOnClickListener(ClickHandler3(this))
    }

    companion object {
        const val zero = 0
    }
}
