/*
 * Shows the search-result facet named in the fragment arguments as a selectable list in a bottom
 * sheet and writes each selection back into the shared search filters. A click in the adapter
 * toggles the item, adds or removes the matching SearchFilter and reruns the search from index 0.
 * The observer on the search results then rebinds the facet's items or closes the sheet. The
 * ViewModel is scoped to the hosting activity's current fragment, so the sheet and that fragment
 * share the same search state. The filtersChanged flag carries a user change from the click
 * handler to the next result update.
 */
package com.zalvirex.showroom.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.zalvirex.showroom.activity.ProductsActivity
import com.zalvirex.showroom.adapters.FacetItemAdapter
import com.zalvirex.showroom.androidviewmodels.ProductsAndroidViewModel
import com.zalvirex.showroom.extensions.dpToPx
import com.cybevel.core.exposed.models.SearchFilter
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXPrepare
import com.cybevel.vortex.exposed.VXPreparator
import com.cybevel.vortex.exposed.VXResource
import com.cybevel.vortex.exposed.VXTransaction
import org.jdeferred.Deferred
import org.jdeferred.Promise
import unnamed.DismissClickListener
import unnamed.DispatchRunnable
import unnamed.FacetNode
import unnamed.FacetViewModel
import unnamed.FilterBindingBase
import unnamed.SearchState
import unnamed.findDialogBaseActivity
import unnamed.getPulsar
import unnamed.getScreenHeight
import unnamed.observeLatest
import unnamed.BottomSheetUtils.setupBottomSheet
import unnamed.toggleVisibility

class FilterBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the non-null assertions below hold only
     * while the view exists.
     */
    var binding: FilterBindingBase? = null
    private lateinit var viewModel: ProductsAndroidViewModel
    lateinit var adapter: FacetItemAdapter

    /**
     * Facet name read from the arguments; it is matched against FacetViewModel.name on each result
     * update.
     */
    private var facet: String? = null
    /**
     * Set by a selection and cleared after the next result is bound, so the auto-dismiss checks
     * run only for results caused by a user change and not on the first display.
     */
    private var filtersChanged: Boolean = false

    @VXPrepare
    class Prepare : VXPreparator() {
        override fun prepare(
            deferred: Deferred<VXTransaction?, VXError?, Any?>,
            vxTransaction: VXTransaction
        ): Promise<VXTransaction?, VXError?, Any?> {

            val promise = deferred.promise()
            val resource: VXResource? = vxTransaction.vxResource
            if (resource != null) {
                val fragment = FilterBottomSheet()
                // The transaction's extras become the fragment arguments, which is where the facet
                // name is read from in onViewCreated.
                fragment.arguments = vxTransaction.vxBundle.extrasValue
                resource.setResource(fragment)
            }
            // Resolved even when there is no resource to fill, so the transaction never stays
            // pending.
            deferred.resolve(vxTransaction)
            return promise
        }
    }

    /* ---------- UI attachment ---------- */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FilterBindingBase.inflate(inflater, container, false)
        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view lifecycle can end before the fragment does, so the binding is dropped here.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Sheet height is three quarters of the screen height, truncated; for example, 2000 px
        // gives 1500 px.
        setupBottomSheet(
            height = (getScreenHeight() * 0.75).toInt()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding!!
        super.onViewCreated(view, savedInstanceState)

        // With no ProductsActivity host or no current fragment, nothing is bound and no ViewModel
        // is obtained.
        val host = activity as? ProductsActivity ?: return
        val root = host.currentFragment() ?: return

        getPulsar().log("FilterBottomSheet - onShow")

        facet = arguments?.getString("com.zalvirex.showroom.EXTRA_FACET")

        binding.toolbar.setNavigationIcon(R.drawable.ic_clear_black_24dp)
        binding.toolbar.setNavigationOnClickListener(DismissClickListener(this, 0))

        // The facet name is parsed as HTML; without a facet, the generic search-filter title is
        // used.
        binding.filterTitle.text = HtmlCompat.fromHtml(facet ?: getString(R.string.search_filter), HtmlCompat.FROM_HTML_MODE_LEGACY)

        binding.facetsList.setHasFixedSize(true)
        binding.facetsList.addItemDecoration(DividerItemDecoration(host, DividerItemDecoration.VERTICAL))
        binding.facetsList.setLayoutManager(LinearLayoutManager(host))

        adapter = FacetItemAdapter()
        // This reads viewModel, which is assigned further down. Clicks only arrive after
        // onViewCreated finishes, so it is set by then.
        adapter.onFacetItemSelected = onSelected@{ facetItem ->
            val binding = this@FilterBottomSheet.binding!!
            facetItem.selected = !facetItem.selected
            binding.facetsList.post(DispatchRunnable(this))
            val searchState = viewModel.searchResultLiveData.value
            val searchViewModel = searchState?.searchViewModel
            // The item's selected state is already toggled even if there is no search state to
            // update.
            if (searchViewModel == null) {
                return@onSelected
            }
            if (facetItem.selected) {
                searchViewModel.filters.add(
                    SearchFilter(facetItem.type, null, facetItem.filter, null, "and")
                )
            } else {
                // Removes every filter with this type and value, so repeated entries all go.
                searchViewModel.filters.removeAll { f -> f.id == facetItem.type && f.value == facetItem.filter }
            }
            filtersChanged = true
            // Restarts at index 0 because the filter set changed; the new result comes back
            // through searchResultLiveData.
            viewModel.search(filters = searchViewModel.filters, startIndex = 0)
        }
        adapter.notifyDataSetChanged()
        binding.facetsList.setAdapter(adapter)

        binding.buttonReset.toggleVisibility(false)
        binding.buttonSubmit.setOnClickListener(DismissClickListener(this, 1))

        // Using the root fragment as the owner returns the ViewModel instance that fragment holds,
        // not a new one.
        viewModel = ViewModelProvider(root).get(ProductsAndroidViewModel::class.java)
        viewModel.searchResultLiveData.observeLatest(viewLifecycleOwner) { searchState ->
            val binding = this@FilterBottomSheet.binding!!
            val searchViewModel = searchState.searchViewModel

            var facet: FacetViewModel? = null
            for (f in searchViewModel.facets) {
                if (f.name == this@FilterBottomSheet.facet) {
                    facet = f
                    break
                }
            }

            // The facet can disappear from a new result, for example after a selection; the sheet
            // then closes.
            if (facet == null) {
                dismissAllowingStateLoss()
            } else {
                // log shop filter tracking
                getPulsar().tag(
                    (if (viewModel.shop != null) "FIREBASE_SHOP_FILTER" else "FIREBASE_SEARCH_RESULTS_FILTERED"),
                    mapOf(
                        "shop_name" to viewModel.shop,
                        "filter_name" to facet.name
                    )
                )
                if (filtersChanged) {
                    // A single-option facet closes once all of its non-top-level items are selected
                    var show = false
                    if (facet.hasSingleOption()) {
                        val items = facet.items
                        val topLevel = java.util.ArrayList<FacetNode>()
                        for (item2 in items) {
                            if (!item2.topLevel) {
                                topLevel.add(item2)
                            }
                        }
                        // When no items qualify, the empty list also counts as complete.
                        show = topLevel.isEmpty() || topLevel.all { item -> item.selected }
                    }
                    if (show) {
                        dismissAllowingStateLoss()
                        return@observeLatest
                    }
                    // Single-option simple facets close after any change, even when not every item
                    // is selected.
                    if (facet.hasSingleOption() && facet.isSimple()) {
                        dismissAllowingStateLoss()
                        return@observeLatest
                    }
                }
                filtersChanged = false
                // Simple facets label the submit button "select all"; the others use the validate
                // label.
                binding.buttonSubmit.setText(if (facet.isSimple()) R.string.select_all else R.string.core_validate)
                binding.buttonSubmit.toggleVisibility(true)
                adapter.facetItems = facet.items
                adapter.notifyDataSetChanged()
                // Selection mode is set after the items, and each assignment is followed by its
                // own refresh.
                adapter.selectionMode = facet.type
                adapter.notifyDataSetChanged()
            }
        }
        // Reports progress to the dialog's base activity if one is found, then shows the loading
        // overlay while progress is above zero.
        viewModel.progress.observeLatest(viewLifecycleOwner) { progress ->
            val transaction = findDialogBaseActivity(this@FilterBottomSheet)
            if (transaction != null) {
                transaction.onCartItemsChanged(progress)
            }
            val binding = this@FilterBottomSheet.binding!!
            // The overlay is as tall as the screen, and the spinner is pinned 40 dp below the top
            // and centred horizontally.
            binding.loadingLayout.layoutParams.height = getScreenHeight()
            var layoutParams = binding.loading.layoutParams as? FrameLayout.LayoutParams
            if (layoutParams != null) {
                layoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                layoutParams.topMargin = MobileApplication.context.dpToPx(40)
            }

            binding.loadingLayout.toggleVisibility(progress > 0)
        }
    }

    companion object {
        /* constants */
        @JvmField
        val DEFAULT_ARG: Int = 0
    }
}
