/*
 * Shows the signed-in user's orders in a list, or a public placeholder view when nobody is logged
 * in. onCreateView stores the view binding, and onViewCreated sets up the toolbar and
 * RecyclerView. It then subscribes to the view model's orders, progress and error streams and
 * starts the fetch. Each orders update is turned into section rows followed by order rows and
 * pushed to the adapter. The binding is read with !! everywhere, so these callbacks depend on
 * running between onCreateView and onDestroyView.
 */
package com.zalvirex.showroom.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvirex.showroom.R
import com.zalvirex.showroom.androidviewmodels.OrdersAndroidViewModel
import com.zalvirex.showroom.extensions.getAccountLabel
import com.zalvirex.showroom.tracking.SDKTracker
import unnamed.BaseFragment
import unnamed.FragmentOrdersBinding
import unnamed.OrdersAdapter
import unnamed.OrderItem
import unnamed.OrderSectionListItem
import unnamed.findBaseActivity
import unnamed.getPulsar
import unnamed.AppUtils.isLoggedIn
import unnamed.observeLatest
import unnamed.observeWithSource
import unnamed.SnackbarUtils.showSnackbar
import androidx.viewbinding.ViewBinding
import com.cybevel.omega.exposed.GroupieFastItem
import unnamed.toggleVisibility

class OrdersFragment : BaseFragment() {

    // ViewModel
    private val viewModel by viewModels<OrdersAndroidViewModel>()

    // Adapters
    private val ordersAdapter = OrdersAdapter()

    // Databinding
    private var binding: FragmentOrdersBinding? = null

    // Fields
    private var saldi: Boolean = false

    /**
     * *****************************************************************************************
     * Fragment Lifecycle
     * *****************************************************************************************
     */

    override fun notifyActivity(loading: Int) {
        super.notifyActivity(loading)
        // The progress view is shown while the loading count is above zero, so a count of 2 shows
        // it and 0 hides it.
        binding!!.progress.toggleVisibility(loading > 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is not invoked and the toolbar menu stays empty.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home, menu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Orders are fetched again only when the activity launched with request code 1 returns
        // RESULT_OK; a cancelled result leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            viewModel.fetchOrders()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is stored before the root is returned from inside apply.
        FragmentOrdersBinding.inflate(inflater, container, false).apply {
            binding = this
            return root
        }
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached before the
        // binding is dropped to let the old RecyclerView be released.
        binding!!.contentOrders.ryOrders.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        getPulsar().tag("FIREBASE_ORDERS")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // If the fragment has no host activity, none of the toolbar, list or observer setup runs.
        if (activity == null) return

        // Set toolbar
        findBaseActivity()?.setSupportActionBar(binding!!.toolbar)

        findBaseActivity()?.supportActionBar?.also { actionBar ->
            actionBar.setDisplayShowHomeEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(false)
            actionBar.setDisplayShowTitleEnabled(false)
        }

        // Set label account
        binding!!.contentOrders.tvAccount.text = resources.getAccountLabel()

        binding!!.contentOrders.ryOrders.apply {
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(this@OrdersFragment.context, DividerItemDecoration.VERTICAL))
            layoutManager = LinearLayoutManager(this@OrdersFragment.context, RecyclerView.VERTICAL, false)
            adapter = ordersAdapter
        }

        viewModel.orders.observeWithSource(viewLifecycleOwner) { ordersUiState ->

            binding!!.contentOrders.apply {
                // A null state counts as having no orders, so the error view is shown and the list
                // is hidden.
                viewOrdersError.toggleVisibility(ordersUiState?.hasOrders != true)
                ryOrders.toggleVisibility(ordersUiState?.hasSections == true)
            }

            // Every section comes first, then the orders. With 2 sections and 3 orders the list
            // holds 5 items, and only the third item (order position 0) gets the true flag.
            val ordersItems = arrayListOf<GroupieFastItem<*, out ViewBinding>>()

            ordersUiState?.sections?.forEach { orderSection -> ordersItems.add(OrderSectionListItem(orderSection)) }

            ordersUiState?.orderItems?.forEachIndexed { position, orderItem ->
                ordersItems.add(OrderItem(this, orderItem, saldi, position == 0))
            }

            // The built list replaces the adapter's current content on each emission.
            ordersAdapter.update(ordersItems)
        }

        viewModel.progress.observeLatest(viewLifecycleOwner) { notifyActivity(it) }

        viewModel.error.observeWithSource(viewLifecycleOwner) { binding!!.root.showSnackbar(it.message()) }

        saldi = arguments?.getBoolean("isSaldi", false) ?: false

        SDKTracker.analyticsTracker(getString(R.string.ga_account_orders))
        getPulsar().log("OrdersFragment - onViewCreated")

        // The login check picks exactly one of the two views to show.
        binding!!.contentOrders.contentOrders.isVisible = isLoggedIn()
        binding!!.ordersPublicView.ordersPublicView.isVisible = !isLoggedIn()

        // Logged-out users never trigger a fetch, so the orders observer gets nothing from this
        // call.
        if (isLoggedIn()) {
            viewModel.fetchOrders()
        }
    }
}
