/*
 * Shows delivery help in a bottom sheet. It reads a comma-separated id string from its arguments,
 * asks the view model for the matching help, and rebuilds a list of mode headers and delivery
 * options each time the data changes. The nested Prepare class, annotated with VXPrepare, builds
 * the sheet from a transaction's "id" query value and then resolves or rejects the deferred.
 */
package com.zalvirex.showroom.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvirex.showroom.R
import com.zalvirex.showroom.androidviewmodels.DeliveryAndroidViewModel
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXPrepare
import com.cybevel.vortex.exposed.VXPreparator
import com.cybevel.vortex.exposed.VXTransaction
import org.jdeferred.Deferred
import org.jdeferred.Promise
import unnamed.BindingViewHolder
import unnamed.DeliveryHelpHeaderItem
import unnamed.DeliveryHelpItem
import com.xwray.groupie.GroupAdapter
import unnamed.HelpDetailBottomSheetBinding
import unnamed.observeWithSource
import unnamed.BottomSheetUtils.setupBottomSheet

class HelpDetailBottomSheet : BottomSheetDialogFragment(), DialogInterface.OnShowListener {
    private lateinit var binding: HelpDetailBottomSheetBinding
    private val viewModel: DeliveryAndroidViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Registering the fragment as the show listener means onShow runs setupBottomSheet only
        // once the dialog is visible.
        return super.onCreateDialog(savedInstanceState).also { it.setOnShowListener(this) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is assigned here, so onViewCreated can read it afterwards.
        return DataBindingUtil.inflate<HelpDetailBottomSheetBinding>(inflater, R.layout.bottom_sheet_delivery_help, container, false).also { binding = it }.root
    }

    override fun onShow(dialog: DialogInterface?) {
        context?.apply {
            // This is skipped when the fragment is no longer attached and context is null.
            setupBottomSheet()
        }
    }

    /**
     * The adapter is created once for each fragment instance and attached to the recycler view in
     * onViewCreated.
     */
    private val adapter = GroupAdapter<BindingViewHolder<*>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the EXTRA_ID argument is missing, the sheet dismisses itself, allowing state loss,
        // and shows nothing.
        arguments?.getString("com.zalvirex.showroom.EXTRA_ID")?.let { id ->
            with(binding.recyclerView) {
                adapter = this@HelpDetailBottomSheet.adapter
                layoutManager = LinearLayoutManager(context)
            }
            viewModel.deliveryHelpLiveData.observeWithSource(viewLifecycleOwner) {
                // Clearing first makes each emission replace the rows instead of appending to
                // them.
                adapter.clear()
                this.binding.title.text = it.title
                // Each mode adds a header and then its options, so two modes with 3 and 1 options
                // give 6 rows.
                it.modes.forEach {
                    adapter.add(DeliveryHelpHeaderItem(it))
                    it.deliveryOptions.forEach {
                        adapter.add(DeliveryHelpItem(it, this))
                    }
                }
            }
            // The argument can hold several ids, so "a,b" is requested as the list [a, b].
            viewModel.getDeliveryHelp(id.split(","))
        } ?: dismissAllowingStateLoss()
    }

    @VXPrepare
    class Prepare : VXPreparator() {
        override fun prepare(deferred: Deferred<VXTransaction, VXError, Any>, vxTransaction: VXTransaction): Promise<VXTransaction, VXError, Any> {
            // The sheet is built only when the transaction has an "id" query value, which is
            // stored under the key onViewCreated reads.
            vxTransaction.getQueryString("id")?.let { id ->
                vxTransaction.vxResource?.setResource(HelpDetailBottomSheet().apply {
                    // If extrasValue is null, the putString below is skipped and the sheet will
                    // dismiss itself when its view is created.
                    arguments = vxTransaction.vxBundle.extrasValue
                    arguments?.putString("com.zalvirex.showroom.EXTRA_ID", id)
                })
                deferred.resolve(vxTransaction)
            } ?: deferred.reject(VXError("There is no relay to find"))
            return deferred.promise()
        }
    }
}
