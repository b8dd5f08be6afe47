/*
 * Shows a bottom sheet where the user picks a minimum and maximum for one search facet, chosen by
 * the facet id in the fragment arguments. Once the view exists, it finds the products view model
 * scoped to the activity's current fragment. It fills the text fields and range bar from that
 * facet's "_min" and "_max" items, and shows a loading overlay while requests are running. The
 * sheet dismisses itself when the facet or either bound is missing or not numeric. A nested
 * preparator builds the sheet from a transaction's extras and resolves at once.
 */
package com.zalvirex.showroom.fragments

import android.app.Dialog
import unnamed.BottomSheetUtils.setupBottomSheet
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.zalvirex.showroom.activity.ProductsActivity
import com.zalvirex.showroom.androidviewmodels.ProductsAndroidViewModel
import com.zalvirex.showroom.extensions.dpToPx
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXPrepare
import com.cybevel.vortex.exposed.VXPreparator
import com.cybevel.vortex.exposed.VXTransaction
import kotlin.math.ceil
import kotlin.math.floor
import org.jdeferred.Deferred
import org.jdeferred.Promise
import unnamed.BottomSheetUtils
import unnamed.ConfigProvider
import unnamed.RangeFilterBinding
import unnamed.RangeFilterClickListener
import unnamed.DelegatingListener
import unnamed.findDialogBaseActivity
import unnamed.getScreenHeight
import unnamed.observeLatest
import unnamed.pulsarManager
import unnamed.setOnFocusChangeAction
import unnamed.toggleVisibility

/**
 * Bottom sheet that will apply as filter, but in a min/max range
 */
class RangeFilterBottomSheet : BottomSheetDialogFragment(), DialogInterface.OnShowListener {
    /**
     * Nullable so onDestroyView can release the view, but every use dereferences it with !!, so it
     * is valid only between onCreateView and onDestroyView.
     */
    var binding: RangeFilterBinding? = null
    /**
     * Assigned only when the host is a ProductsActivity with a current fragment, so early return
     * in onViewCreated leaves it uninitialized.
     */
    lateinit var viewModel: ProductsAndroidViewModel
    /**
     * The search observer reads this field each time it runs, so it matches facets with whatever
     * id the arguments have set by then.
     */
    var facetId: String? = null
    var facetName: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Registering here makes onShow run after the dialog appears, which is when the sheet
        // height is applied.
        dialog.setOnShowListener(this)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<RangeFilterBinding>(inflater, R.layout.fragment_range_filter, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Dropped before super so the fragment does not keep the destroyed view hierarchy alive.
        binding = null
        super.onDestroyView()
    }

    override fun onShow(di: DialogInterface) {
        if (context == null) {
            return
        }

        // For example, a screen height of 2000 px gives a sheet height of 1500 px.
        setupBottomSheet(
            height = (getScreenHeight() * 0.75).toInt()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning here skips every observer and listener below, so the sheet stays unpopulated.
        val fragment = (activity as? ProductsActivity)?.currentFragment() ?: return

        pulsarManager.log("RangeFilterBottomSheet - onCreate")
        // Scoping to the current fragment gives the same view model instance as other lookups on
        // that fragment, so these results match the list behind the sheet.
        viewModel = ViewModelProvider(fragment).get(ProductsAndroidViewModel::class.java)

        val searchResultLiveData = viewModel.searchResultLiveData
        searchResultLiveData.observeLatest(viewLifecycleOwner) { productsResult ->
            if (activity == null) return@observeLatest
            val facet = productsResult.searchViewModel.facets.firstOrNull { it.id == facetId } // Looking for facets
            if (facet == null) {
                dismissAllowingStateLoss()
                return@observeLatest
            }
            val fromItem = facet.items.firstOrNull { it.type == "${facetId}_min" }
            // Floor on the lower bound and ceil on the upper bound widen the range outward, for
            // example 12.4 becomes 12 and 87.1 becomes 88; text that is not a number gives null
            // and dismisses.
            val from = fromItem?.filter?.toFloatOrNull()?.let { floor(it).toInt() }
            if (from == null) {
                dismissAllowingStateLoss()
                return@observeLatest
            }
            val toItem = facet.items.firstOrNull { it.type == "${facetId}_max" }
            val to = toItem?.filter?.toFloatOrNull()?.let { ceil(it).toInt() }
            if (to == null) {
                dismissAllowingStateLoss()
                return@observeLatest
            }
            binding!!.priceFrom.setText(from.toString())
            binding!!.priceTo.setText(to.toString())
            binding!!.priceRangebar.apply {
                // The bar's limits change only when from <= to; with reversed bounds the previous
                // limits stay, but the thumbs still move to from and to.
                if (from <= to) {
                    rangeMin = from
                    rangeMax = to
                }
                updateRange()
                setSelectedMin(from, false)
                setSelectedMax(to, false)
            }
        }

        // The counter goes to the dialog's base activity, and any value above zero shows the
        // loading overlay.
        viewModel.progress.observeLatest(viewLifecycleOwner) { apiServicesRequestsCounter ->
            findDialogBaseActivity(this)?.onCartItemsChanged(apiServicesRequestsCounter)
            // Set responsive sheet height
            binding!!.loadingLayout.layoutParams.height = getScreenHeight()
            (binding!!.loading.layoutParams as? FrameLayout.LayoutParams)?.let {
                it.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                val margin = MobileApplication.context.dpToPx(40)
                it.topMargin = margin
            }
            val isRequested = apiServicesRequestsCounter > 0
            binding!!.loadingLayout.toggleVisibility(isRequested)
        }

        // Get facetId from arguments
        val arguments = arguments
        // With no arguments, facetId and facetName stay null and the title falls back to the
        // search_filter string.
        if (arguments != null) {
            facetId = arguments.getString("com.zalvirex.showroom.EXTRA_FACET_ID")
            facetName = arguments.getString("com.zalvirex.showroom.EXTRA_FACET")
        }

        // Pulsar
        pulsarManager.tag(
            if (viewModel.shop != null) "FIREBASE_SHOP_FILTER" else "FIREBASE_SEARCH_RESULTS_FILTERED",
            mapOf(
                "shop_name" to viewModel.shop,
                "filter_name" to facetName
            )
        )

        // Set click actions
        binding!!.toolbar.setNavigationIcon(R.drawable.ic_clear_black_24dp)
        binding!!.toolbar.setNavigationOnClickListener(RangeFilterClickListener(this, 0))
        // Parsed as HTML, so markup in the facet name is rendered rather than shown as text.
        binding!!.filterTitle.text =
            HtmlCompat.fromHtml(
                facetName ?: getString(R.string.search_filter),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        // Only the "pv" facet gets currency labels; other facets clear them.
        if (facetId == "pv") {
            binding!!.currencyFrom.text = ConfigProvider.currencySymbol(binding!!.root.context)
            binding!!.currencyTo.text = ConfigProvider.currencySymbol(binding!!.root.context)
        } else {
            binding!!.currencyFrom.text = null
            binding!!.currencyTo.text = null
        }
        // Typed values reach the range bar only when focus changes, and text that is not an
        // integer is ignored.
        binding!!.priceFrom.setOnFocusChangeAction {
            binding!!.priceFrom.text.toString().toIntOrNull()?.let { value ->
                binding!!.priceRangebar.setThumbMinByValue(value)
            }
        }
        binding!!.priceTo.setOnFocusChangeAction {
            binding!!.priceTo.text.toString().toIntOrNull()?.let { value ->
                binding!!.priceRangebar.setThumbMaxByValue(value)
            }
        }
        binding!!.priceRangebar.setOnValueChangedListener(DelegatingListener(this))
        // Same listener type as the toolbar, told apart by the second argument (0 there, 1 here).
        binding!!.buttonSubmit.setOnClickListener(RangeFilterClickListener(this, 1))

    }

    /**
     * Attaches a new sheet only when the transaction has a resource, then resolves before
     * returning, so callers get an already resolved promise.
     */
    @VXPrepare
    class Prepare : VXPreparator() {
        override fun prepare(
            deferred: Deferred<VXTransaction, VXError, Any>,
            vxTransaction: VXTransaction
        ): Promise<VXTransaction, VXError, Any> {
            val promise = deferred.promise()
            vxTransaction.vxResource?.apply {
                resource = RangeFilterBottomSheet().apply {
                    arguments = vxTransaction.vxBundle.extrasValue
                }
            }
            deferred.resolve(vxTransaction)
            return promise
        }
    }
}
