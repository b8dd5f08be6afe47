/*
 * Shows a bottom sheet that lists product sizes, lets the user toggle them and pushes the selected
 * size ids to the current ProductsFragment's adapter as a filter. All setup waits until the dialog
 * is shown. It then wires the toolbar, list and buttons, binds to the ProductsAndroidViewModel
 * scoped to the ProductsFragment (so both share size data), and starts a job that loads the sizes.
 * Each toggle reruns applySizeFilter, which re-emits the shared LiveData and re-filters the
 * product list. The nested Prepare class builds a new instance carrying the transaction's extras
 * as arguments.
 */
package com.zalvirex.showroom.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvirex.showroom.R
import com.zalvirex.showroom.activity.ProductsActivity
import com.zalvirex.showroom.activity.ProductsFragment
import com.zalvirex.showroom.adapters.SizesAdapter
import com.zalvirex.showroom.androidviewmodels.ProductsAndroidViewModel
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXPreparator
import com.cybevel.vortex.exposed.VXPrepare
import com.cybevel.vortex.exposed.VXTransaction

import org.jdeferred.Deferred
import org.jdeferred.Promise

import unnamed.FilterBindingBase
import unnamed.SizeFilterClickListener
import unnamed.findDialogBaseActivity
import unnamed.getPulsar
import unnamed.getScreenHeight
import unnamed.observeLatest
import unnamed.BottomSheetUtils.setupBottomSheet
import unnamed.toggleVisibility

class SizeFilterFragmentV2 : BottomSheetDialogFragment(), DialogInterface.OnShowListener {

    lateinit var viewModel: ProductsAndroidViewModel
    lateinit var sizesAdapter : SizesAdapter
    /**
     * Set in onCreateView and cleared in onDestroyView, so the `!!` uses in onShow rely on the
     * view being alive when the dialog is shown.
     */
    var binding: FilterBindingBase? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Routes dialog display to onShow, where all view and ViewModel setup happens.
            setOnShowListener(this@SizeFilterFragmentV2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FilterBindingBase.inflate(inflater, container, false).let {
            binding = it
            it.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onShow(di: DialogInterface?) {
        di as Dialog
        // Outside a ProductsActivity, or with no current fragment, the sheet is left unconfigured
        // and nothing is loaded.
        val ctx = (activity as? ProductsActivity) ?: return
        val productsFragment = ctx.currentFragment() ?: return
        getPulsar().log("SizeFilterFragmentV2 - onShow")

        //Customize BottomSheetDialog
        setupBottomSheet(height = (getScreenHeight() * 0.8).toInt())

        //Setup Filter view
        binding!!.apply {

            //toolbar
            toolbar.apply{
                setNavigationIcon(R.drawable.ic_clear_black_24dp)
                setNavigationOnClickListener(SizeFilterClickListener(this@SizeFilterFragmentV2, DEFAULT_VALUE))
            }

            //RecyclerView
            facetsList.apply {
                addItemDecoration(DividerItemDecoration(ctx, DividerItemDecoration.VERTICAL))
                layoutManager = LinearLayoutManager(ctx)
                // The adapter hands back the tapped size, and its selected flag is flipped in
                // place on the shared data before the filter is applied.
                sizesAdapter = SizesAdapter { size ->
                    size.selected = !size.selected
                    applySizeFilter()
                }
                adapter = sizesAdapter
            }

            //Buttons
            buttonReset.setOnClickListener(SizeFilterClickListener(this@SizeFilterFragmentV2, 1))
            buttonSubmit.apply {
                setOnClickListener(SizeFilterClickListener(this@SizeFilterFragmentV2, 2))
                setText(R.string.core_validate)
            }
        }

        //ViewModel
        viewModel = ViewModelProvider(productsFragment).get(ProductsAndroidViewModel::class.java)
        // Each emission replaces the whole list and refreshes it with notifyDataSetChanged, then
        // updates the buttons and sends an analytics tag.
        viewModel.sizesLiveData.observeLatest(viewLifecycleOwner) { sizes ->
            sizesAdapter.items = sizes.items
            sizesAdapter.notifyDataSetChanged()

            // Reset is visible only if at least one size of any product is selected, e.g. products
            // [S✓, M] and [L] show it; all unselected hides it.
            binding!!.buttonReset.toggleVisibility(sizes.products.any { it.sizes.any { it.selected } })
            binding!!.buttonSubmit.toggleVisibility(true)

            getPulsar().tag("FIREBASE_SALE_CATEGORY_FILTERS", mapOf(
                "sale_name" to viewModel.sale?.name,
                "sale_id" to viewModel.sale?.saleId,
                "category_name" to viewModel.category?.label,
                "category_id" to viewModel.category?.id
            ))
        }

        // A progress value above zero shows the loading overlay; the same value is also passed to
        // the hosting dialog activity.
        viewModel.progress.observeLatest(viewLifecycleOwner) { progress ->
            findDialogBaseActivity(this)?.onCartItemsChanged(progress)
            binding?.loadingLayout?.toggleVisibility(progress > 0)
        }

        // Loading is started under the "JOB_SIZES" key each time the sheet is shown.
        viewModel.launchJob("JOB_SIZES") { viewModel.size() }
    }

    fun applySizeFilter() {
        // Reassigning the current value makes LiveData notify its observers again, so the list and
        // reset button reflect the toggled flags.
        viewModel.sizesLiveData.value = viewModel.sizesLiveData.value
            (activity as? ProductsActivity)?.let { ctx ->
                (ctx.currentFragment() as? ProductsFragment)?.let { fragment ->
                    val terms = fragment.viewModel.sizesLiveData.value?.products
                        ?.flatMap { it.sizes }?.filter { it.selected }
                        ?.mapNotNull { it.id } ?: listOf()
                    // Terms are the ids of every selected size across all products, e.g. ids 4 and
                    // 9 give the filter string "4,9"; with none selected the filter gets an empty
                    // string.
                    fragment.adapter.searchTerms = terms
                    fragment.adapter.filter.filter(TextUtils.join(",", fragment.adapter.searchTerms))
                }
            }
    }

    @VXPrepare
    class Prepare : VXPreparator() {
        override fun prepare(deferred: Deferred<VXTransaction, VXError, Any>, vxTransaction: VXTransaction): Promise<VXTransaction, VXError, Any> {
            val promise = deferred.promise()
            // Arguments come from the transaction extras, and the deferred is resolved before
            // returning, so the returned promise is already resolved.
            vxTransaction.vxResource?.setResource(SizeFilterFragmentV2().apply {
                arguments = vxTransaction.vxBundle.getExtrasValue()
            })
            deferred.resolve(vxTransaction)
            return promise
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
