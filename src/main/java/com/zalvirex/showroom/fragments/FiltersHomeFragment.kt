/*
 * Shows the search filter drawer: active filters as wrapping chips, available facets as a divided
 * vertical list, and buttons to reset filters or close the drawer to see results. onViewCreated
 * takes a ProductsAndroidViewModel scoped to the activity's current fragment, so this drawer reads
 * and changes the same search state as that fragment. Each searchResultLiveData emission replaces
 * both adapters' data and updates the buttons. Taps on chips, facets and buttons go back to the
 * view model or close the drawer. Progress emissions drive the loading overlay through
 * notifyActivity.
 */
package com.zalvirex.showroom.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.zalvirex.showroom.R
import com.zalvirex.showroom.activity.ProductsActivity
import com.zalvirex.showroom.adapters.FacetAdapter
import com.zalvirex.showroom.adapters.FilterAdapter
import com.zalvirex.showroom.androidviewmodels.ProductsAndroidViewModel
import com.cybevel.omega.exposed.SpacingItemDecoration

import unnamed.BaseFragment
import unnamed.FragmentFiltersBinding
import unnamed.dimenPixelSize
import unnamed.observeLatest
import unnamed.pulsarManager

class FiltersHomeFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! uses elsewhere assume the view
     * is still alive.
     */
    var binding: FragmentFiltersBinding? = null
    lateinit var viewModel: ProductsAndroidViewModel
    lateinit var filterAdapter: FilterAdapter
    lateinit var facetAdapter: FacetAdapter

    /**
     * The base class is told first. Any positive count shows the loading layout, so 2 pending
     * loads show it and 0 hides it.
     */
    override fun notifyActivity(loadingCount: Int) {
        super.notifyActivity(loadingCount)
        binding!!.loadingLayout.isVisible = loadingCount > 0
    }

    /**
     * Closes the drawer on the end side. It yields null and does nothing when the fragment has no
     * activity or no drawerLayout view is found.
     */
    fun closeDrawer(): Unit? =
        activity?.findViewById<DrawerLayout>(R.id.drawerLayout)?.closeDrawer(GravityCompat.END)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFiltersBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding!!) {
            // Without a ProductsActivity or a current fragment to scope the view model, the method
            // returns before any observer, adapter or listener is set, and the drawer stays inert.
            val productsActivity = activity as? ProductsActivity ?: return
            productsActivity.currentFragment()
                ?.also { fragmentContainerParent ->
                    pulsarManager.log("FiltersHomeFragment - onViewCreated")
                    viewModel = ViewModelProvider(fragmentContainerParent)
                        .get(ProductsAndroidViewModel::class.java)
                } ?: return


            viewModel.searchResultLiveData.observeLatest(viewLifecycleOwner) { searchResultState ->
                searchResultState.searchViewModel.apply {
                    filterAdapter.filters = filters
                    filterAdapter.notifyDataSetChanged()
                    facetAdapter.facets = facets
                    facetAdapter.notifyDataSetChanged()
                    // For example, an availableAnswersCount of 42 goes into the search_see_results
                    // text as the string "42".
                    buttonSubmit.text =
                        getString(R.string.search_see_results, availableAnswersCount.toString())
                    buttonSubmit.visibility = View.VISIBLE
                    // Reset is offered only while at least one filter is active.
                    buttonReset.isVisible = filters.isNotEmpty()
                }
            }
            viewModel.progress.observeLatest(viewLifecycleOwner) { loadingCount ->
                notifyActivity(loadingCount)
            }

            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
            toolbar.setNavigationOnClickListener { closeDrawer() }

            filtersList.addItemDecoration(
                SpacingItemDecoration(
                    dimenPixelSize(R.dimen.search_filters_spacing),
                    0
                )
            )
            // Chips wrap onto new lines from the start edge instead of running past the width.
            filtersList.layoutManager =
                FlexboxLayoutManager(productsActivity).apply {
                    flexWrap = FlexWrap.WRAP
                    justifyContent = JustifyContent.FLEX_START
                }
            // A chip tap asks the view model to remove that filter, but the chip list is redrawn
            // only when searchResultLiveData next emits.
            filterAdapter = FilterAdapter()
                .also { adapter ->
                    adapter.onFilterClicked = {
                        viewModel.removeFilter(it)
                    }
                    adapter.notifyDataSetChanged()
                }
            filtersList.adapter = filterAdapter

            facetsList.addItemDecoration(
                DividerItemDecoration(
                    productsActivity,
                    DividerItemDecoration.VERTICAL
                )
            )
            facetsList.layoutManager =
                LinearLayoutManager(productsActivity)
            facetAdapter = FacetAdapter()
                .apply {
                    // Opening a facet's bottom sheet needs the host activity, so taps after the
                    // fragment detaches are ignored.
                    onFacetClicked = { facet ->
                        activity?.let { facet.openBottomSheet(it) }
                    }
                }
            facetsList.adapter = facetAdapter

            buttonReset.setOnClickListener { viewModel.clearFilters() }
            // Submit only closes the drawer and does not itself change the search.
            buttonSubmit.setOnClickListener { closeDrawer() }
        }

    }

}
