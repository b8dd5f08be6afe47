/*
 * Shows the user's brand sale alerts in a list, with a search field for adding brands, swipe-left
 * to remove one and a link to the system settings screen. The view model publishes search results,
 * the brand list, errors and a progress count through LiveData, and the observers push them into
 * the adapter and progress bar. Adapter callbacks and the swipe callback send user actions back to
 * the view model and log analytics tags along the way. The view binding exists only between
 * onCreateView and onDestroyView, and the adapter exists only once onViewCreated has built it.
 */
package com.zalvirex.showroom.fragments

import android.content.Intent
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.SaleNotificationAdapter
import com.zalvirex.showroom.androidviewmodels.SaleNotificationAndroidViewModel
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.vortex.exposed.Vortex
import unnamed.BaseFragment
import unnamed.SaleNotificationBinding
import unnamed.VxTransactionHandler
import unnamed.pulsarManager
import unnamed.hideKeyboard
import unnamed.observeLatest
import unnamed.observeWithSource
import unnamed.setActionBarOptions
import unnamed.setupActionBar
import unnamed.SnackbarUtils.showSnackbar
import unnamed.ToastHelper
import unnamed.updateEmptyState

class SaleNotificationFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the `!!` uses below are valid only
     * while the view exists.
     */
    var binding: SaleNotificationBinding? = null


    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: SaleNotificationAdapter


    private val viewModel: SaleNotificationAndroidViewModel by viewModels()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches the request code given to the settings intent in onSystemSettings. resultCode is
        // not checked, so the brands reload however the settings screen was left.
        if (requestCode == RESULT_CODE) {
            viewModel.loadBrands()
        }
    }

    //region Fragment life cycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = SaleNotificationBinding.inflate(inflater, container, false)
        .apply { binding = this }.run { binding!!.root }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    //endregion
    //region Fragment life cycle

    override fun onPause() {
        super.onPause()
        // Runs on every pause, including when the settings screen opens on top of this fragment.
        viewModel.updateBrands(true)
    }

    override fun onResume() {
        super.onResume()
        pulsarManager.tag("FIREBASE_ACCOUNT_ALERTS")
    }

    /**
     * Running on the binding lets toolbar, brands and progressBar resolve to binding views inside
     * this block.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding!!.run {
        super.onViewCreated(view, savedInstanceState)
        SDKTracker.analyticsTracker(getString(R.string.ga_account_salenotification))
        setupActionBar(toolbar) {
            setActionBarOptions(
                homeAsUp = true, showTitle = false
            )
        }

        // A search result becomes both the adapter's previousModel and the suggestion adapter's
        // data. The suggestion dropdown is then opened on the search field found in the fragment's
        // current view.
        viewModel.searchLiveData.observeLatest(viewLifecycleOwner) {
            adapter.previousModel = it
            adapter.searchSuggestionsAdapter?.apply{
                this.brandData = it
                this.notifyDataSetChanged()
            }

            this@SaleNotificationFragment.view?.findViewById<AutoCompleteTextView>(R.id.searchText)?.showDropDown()
        }

        // Each emission replaces the whole model and redraws every row, then refreshes the empty
        // state.
        viewModel.brandsLiveData.observeLatest(viewLifecycleOwner) {
            adapter.model = it
            adapter.notifyDataSetChanged()
            updateEmptyState()
        }

        viewModel.error.observeWithSource(viewLifecycleOwner) {
            binding!!.root.showSnackbar(it.message())
        }

        // Treated as a count of running operations. For example, 2 shows the bar and 0 hides it,
        // and the activity gets the same value either way.
        viewModel.progress.observeLatest(viewLifecycleOwner) {
            notifyActivity(it)
            if (it > 0) {
                binding!!.progressBar.show()
            } else {
                binding!!.progressBar.hide()
            }
        }

        viewModel.loadBrands()


        // Each callback logs its own tags and then calls exactly one view model action for the
        // brand it receives.
        adapter = SaleNotificationAdapter(
            onAdd = {
                pulsarManager.tag(
                    "FIREBASE_ALERT_SUBSCRIBED",
                    mapOf("brand_name" to it.name, "alert_subscribed" to 1)
                )
                pulsarManager.tag("ALERT_BRAND_ACTIVATE_CLICKED")
                SDKTracker.analyticsEventTracker(
                    "Alerte marque",
                    "Mes alertes",
                    it.name
                )
                viewModel.activateBrand(it)
            },

            onDelete =  {
                pulsarManager.tag(
                    "FIREBASE_ALERT_UNSUBSCRIBED", mapOf(
                        "brand_name" to it.name,
                        "alert_subscribed" to 0
                    )
                )
                viewModel.removeBrand(it)
            },


            onSearchTextChanged = {
                viewModel.findBrands(it.trim().length, it)
            },
            onSystemSettings = {
                ToastHelper.showOnFailure(
                    activity, Vortex.from(
                        Vortex.get(it).addResultCode(RESULT_CODE), this@SaleNotificationFragment
                    ).done(VxTransactionHandler)
                )
            },
            onSuggestionClicked = {
                this@SaleNotificationFragment.view?.findViewById<AutoCompleteTextView>(R.id.searchText)?.setText("")
                pulsarManager.tag("ALERT_BRAND_SEARCH")
                pulsarManager.tag(
                    "FIREBASE_ALERT_SUBSCRIBED",
                    mapOf("brand_name" to it.name, "alert_subscribed" to 1)
                )
                SDKTracker.analyticsEventTracker(
                    "Mes alertes marques",
                    "Recherche",
                    it.name
                )
                hideKeyboard(view)
                viewModel.addBrand(it)
            }
        )

        // The RecyclerView is given its layout manager and this adapter only here, after the
        // observers above have been registered.
        brands.layoutManager = LinearLayoutManager(context)
        brands.adapter = adapter

        // The swipe callback receives an adapter position, which toBrandIndex turns into a brand
        // index for both the logged name and the removal.
        val itemTouchHelper = ItemTouchHelper(

            SwipeCallback { //onSwipe
                pulsarManager.tag(
                    "FIREBASE_ALERT_UNSUBSCRIBED",
                    mapOf(
                        "brand_name" to adapter.model?.brands?.getOrNull(
                            adapter.run {
                                // If the index is outside the brand list, getOrNull yields null,
                                // so the tag is sent with a null brand name instead of throwing.
                                it.toBrandIndex()
                            }
                        )?.name, "alert_subscribed" to 0
                    )
                )
                // The row is removed from the RecyclerView right away, before the view model
                // updates the model.
                adapter.notifyItemRemoved(it)
                viewModel.removeBrand(adapter.run { it.toBrandIndex() })
            }
        )

        itemTouchHelper.attachToRecyclerView(binding!!.brands)

    }

    /**
     * Passing 0 as the first argument enables no drag directions, so rows can only be swiped left.
     * onMove returning false keeps rows from being reordered.
     */
    class SwipeCallback(
        private val onSwiped: (position: Int) -> Unit
    ) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

        /**
         * Every drawing hook acts only on the binding root of a SuggestionViewHolder, so other
         * holder types are never offset or reset.
         */
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            (viewHolder as? SaleNotificationAdapter.SuggestionViewHolder)?.binding?.root?.let {
                getDefaultUIUtil().clearView(it)
            }

        }

        override fun getSwipeDirs(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Only suggestion rows can be swiped; returning 0 for any other holder turns swiping
            // off for it.
            return if (viewHolder is SaleNotificationAdapter.SuggestionViewHolder) {
                super.getSwipeDirs(recyclerView, viewHolder)
            } else 0
        }

        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            (viewHolder as? SaleNotificationAdapter.SuggestionViewHolder)?.binding?.root?.let {
                // Draws the row's root view shifted by dX as the finger moves, using
                // ItemTouchHelper's default drawing.
                getDefaultUIUtil().onDraw(
                    c,
                    recyclerView,
                    it,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }
        }

        override fun onChildDrawOver(
            c: Canvas,
            recyclerView: RecyclerView,
            holder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            (holder as? SaleNotificationAdapter.SuggestionViewHolder)?.binding?.root?.let {
                // Same delegation as onChildDraw, for the pass drawn over the RecyclerView's
                // children.
                getDefaultUIUtil().onDrawOver(
                    c,
                    recyclerView,
                    it,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            (viewHolder as? SaleNotificationAdapter.SuggestionViewHolder)?.binding?.root?.let {
                // Hands the selected row's root to the default UI helper once a swipe starts.
                getDefaultUIUtil().onSelected(it)
            }
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // Reports the position inside the adapter that bound this holder; the fragment maps it
            // to a brand index.
            onSwiped(viewHolder.bindingAdapterPosition)
        }

        /**
         * Row reordering is not supported, so any move is rejected.
         */
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ) = false
    }
    //endregion

    companion object {
        // Request code used for the system settings screen
        private const val RESULT_CODE = 16
    }

}
