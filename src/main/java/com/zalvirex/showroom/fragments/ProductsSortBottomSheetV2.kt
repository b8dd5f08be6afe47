/*
 * Lists sort options for a product search and applies the one the user picks. All setup runs in
 * onShow, once the dialog is displayed, rather than in onViewCreated. Setup shares the parent
 * fragment's products view model, fills the adapter from its search results, and tags analytics on
 * each result. Picking a sort restarts the search with that sort id, sends tracking events and
 * closes the sheet. The nested Prepare class hands the VX framework a new instance of the sheet.
 */
package com.zalvirex.showroom.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvirex.showroom.adapters.ProductsSortAdapter
import com.zalvirex.showroom.androidviewmodels.ProductsAndroidViewModel
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXPrepare
import com.cybevel.vortex.exposed.VXPreparator
import com.cybevel.vortex.exposed.VXTransaction
import org.jdeferred.Deferred
import org.jdeferred.Promise
import unnamed.ProductsSortBinding
import unnamed.getPulsar
import unnamed.observeLatest
import unnamed.BottomSheetUtils.setupBottomSheet

class ProductsSortBottomSheetV2 : BottomSheetDialogFragment(), DialogInterface.OnShowListener {

    /**
     * Assigned in onShow; the adapter's selection callback reads it only when tapped, which is
     * after assignment.
     */
    private lateinit var viewModel: ProductsAndroidViewModel
    private var binding: ProductsSortBinding? = null

    private lateinit var adapter: ProductsSortAdapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The fragment registers itself so that onShow runs when the dialog appears.
        dialog.setOnShowListener(this)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProductsSortBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onShow(di: DialogInterface?) {
        val dialog = di as Dialog
        val activity = activity ?: return
        // With no activity or parent fragment, setup stops early and the list stays empty.
        val parent = parentFragment ?: return

        getPulsar().log("ProductsSortBottomSheetV2 - onShow")
        setupBottomSheet()
        binding!!.list.layoutManager = LinearLayoutManager(activity)
        adapter = ProductsSortAdapter().apply {
            onSortSelected = {
                viewModel.search(sortId = it.id, startIndex = 0)
                getPulsar().tag("PRODUCTS_SORT_SELECTED", mapOf("type" to it.id))
                SDKTracker.analyticsEventTracker("Moteur de recherche", "Trier", it.name)
                dismissAllowingStateLoss()
            }
            notifyDataSetChanged()
        }
        binding!!.list.adapter = adapter

        // The provider is scoped to the parent fragment, so this sheet shares the parent's view
        // model, and searches started here update the parent's results.
        viewModel = ViewModelProvider(parent).get(ProductsAndroidViewModel::class.java)
        viewModel.run {
            searchResultLiveData.observeLatest(viewLifecycleOwner) {
                val sub = it.searchViewModel

                val sorts = sub.sorts
                adapter.run {
                    // Each emission replaces the whole sort list, and the adapter redraws it.
                    this.sorts = sorts
                    notifyDataSetChanged()
                }

                when {
                    // The tag name depends on whether shop is set; the else branch sends a null
                    // shop_name.
                    shop != null -> getPulsar().tag("FIREBASE_SHOP_SORT", mapOf("shop_name" to shop))
                    else -> getPulsar().tag("FIREBASE_SEARCH_RESULTS_SORT", mapOf("shop_name" to shop))
                }
            }
        }
    }

    @VXPrepare
    class Prepare : VXPreparator() {

        /**
         * A new sheet is set as the transaction's resource if one exists, and the deferred is
         * resolved right away, so the returned promise is already resolved.
         */
        override fun prepare(deferred: Deferred<VXTransaction, VXError, Any?>, vxTransaction: VXTransaction): Promise<VXTransaction, VXError, Any?> {
            val promise = deferred.promise()
            var vxResource = vxTransaction.vxResource
            vxResource?.setResource(ProductsSortBottomSheetV2())
            deferred.resolve(vxTransaction)
            return promise
        }
    }
}
