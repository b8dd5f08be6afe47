/*
 * Shows the user's favorite products in a list, with an empty state when there are none, and lets
 * each entry be deleted or bought. Every resume and retry reloads the favorites, and each
 * favorites emission rebuilds the adapter. A buy click stores the listed product as pending and
 * asks the view model for a fresh copy. When that copy arrives, the product observer compares the
 * two versions, records any price change and starts the purchase. Selected-product emissions
 * replace the matching row in place.
 */
package com.zalvirex.showroom.fragments

import android.os.Bundle
import unnamed.SnackbarUtils.showActionSnackbar
import unnamed.SnackbarUtils.showSnackbar
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.ProductFavoritesAdapter
import com.zalvirex.showroom.androidviewmodels.ProductFavoritesAndroidViewModel
import com.zalvirex.showroom.tracking.SDKTracker
import com.zalvirex.showroom.utils.PurchaseComponent
import com.zalvirex.showroom.viewmodels.ProductViewModel
import com.cybevel.core.api.repositories.CartRepository
import com.cybevel.vortex.exposed.Vortex
import unnamed.BaseFragment
import unnamed.CancelDialogClickListener
import unnamed.ConfirmDeleteListener
import unnamed.ProductFavoritesBinding
import unnamed.ProductSizeViewModel
import unnamed.SnackbarUtils
import unnamed.ToastHelper
import unnamed.TransientStore
import unnamed.VxTransactionHandler
import unnamed.findBaseActivity
import unnamed.getPulsar
import unnamed.pulsarManager
import unnamed.observeLatest
import unnamed.observeWithSource

class ProductFavoritesFragment : BaseFragment() {

    internal val viewModel: ProductFavoritesAndroidViewModel by viewModels()
    private var _binding: ProductFavoritesBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so deferred callbacks use
     * _binding instead.
     */
    val binding get() = _binding!!
    private lateinit var purchaseComponent: PurchaseComponent

    // Observes product changes and reports them, along with the pending old version, once both are known.
    class ProductUpdateObserver(
        private val onProductUpdated: (old: ProductViewModel, new: ProductViewModel) -> Unit
    ) : Observer<Any> {
        // The old product version to compare with the new one when the product is not null. Set this value to the old product version when a product is about to be requested, so that it can be correctly compared once loaded.
        var pendingProduct: ProductViewModel? = null

        /**
         * Fires only when both a non-null new product and a pending old product exist, so
         * emissions with nothing pending are dropped, such as a value replayed when the fragment
         * observes again.
         */
        override fun onChanged(any: Any?) {
            (any as ProductViewModel?)?.let { newProduct ->
                pendingProduct?.let { oldProduct ->
                    onProductUpdated(oldProduct, newProduct)
                    // Clearing here means one request leads to at most one callback, so a later
                    // emission cannot start a second purchase.
                    pendingProduct = null
                }
            }
        }
    }

    private val productObserver = ProductUpdateObserver { old, new ->
        if (old.price != new.price) {
            viewModel.updateProductPrice(new)
            TransientStore.put("com.zalvirex.showroom.EXTRA_OLD_PRODUCT", old)
            TransientStore.put("com.zalvirex.showroom.EXTRA_NEW_PRODUCT", new)
        }
        purchaseComponent.startPurchase(new, false)
    }

    private var adapter: ProductFavoritesAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ProductFavoritesBinding.inflate(inflater, container, false).let {
            _binding = it
            it.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any request still in flight, so a reply that arrives after the view is gone does
        // not start a purchase.
        productObserver.pendingProduct = null
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.getFavorites(true)
        getPulsar().tag("FIREBASE_FAVORITES_PRODUCT")
        SDKTracker.analyticsTracker(MobileApplication.context.getString(R.string.ga_account_productfavorites))

        // Posting runs the scroll after work already queued on the main thread. The safe call
        // covers a view destroyed before the post runs.
        Handler(Looper.getMainLooper()).post {
            // Scroll to the top.
            _binding?.recyclerView?.scrollToPosition(0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callbacks passed here add the product to the cart and show a snackbar with a cart
        // action after a successful add. They also show any message as a snackbar and forward
        // progress to the activity.
        purchaseComponent = PurchaseComponent(
            this,
            childFragmentManager,
            viewLifecycleOwner,
            { findBaseActivity() },
            CartRepository.CartOrigin.FAVORITES,
            { product: ProductViewModel, quantity: Int, size: ProductSizeViewModel?, position: Int? ->
                context?.let {
                    product.addToCart(it, "mes favoris", quantity, size?.id, size?.label, position)
                }
            },
            {
                val view = binding.rootLayout

                val cartMessage = getString(R.string.product_cart_add_success)
                val actionText = getString(R.string.cart_title)
                view.showActionSnackbar(cartMessage, actionText, action = { actionView ->
                    if (context != null) {
                        // Opens the cart route from this fragment. The returned handler goes to
                        // ToastHelper so that a failed navigation can be reported.
                        val handler = Vortex.get(getString(R.string.ROUTE_SRP_APP_CART))
                            .from(this)
                            .done(VxTransactionHandler)
                        ToastHelper.showOnFailure(actionView.context, handler)
                    }
                })
            },
            { it?.let { message -> binding.rootLayout.showSnackbar(message) } },
            { it?.let { message -> binding.rootLayout.showSnackbar(message) } },
            { this.notifyActivity(it) }
        )

        viewModel.selectedProductLiveData.observeWithSource(viewLifecycleOwner) {
            val eventPosition = adapter?.items?.indexOfFirst { items -> items is ProductViewModel && items.id == it.id }
            if ((eventPosition ?: RecyclerView.NO_POSITION) >= 0) {
                adapter?.items?.set(eventPosition as Int, it)
                adapter?.notifyItemChanged(eventPosition as Int)
            }
        }

        viewModel.favoritesLiveData.observeWithSource(viewLifecycleOwner) { favorites ->
            if (favorites.user != null && favorites.productViewModels.isNotEmpty()) {
                binding.recyclerView.visibility = View.VISIBLE
                binding.emptyStateGroup.visibility = View.GONE
                // Create an adapter with a click listener that asks for confirmation before deletion.
                adapter = ProductFavoritesAdapter(this, favorites.productViewModels, { product: ProductViewModel ->
                    context?.let {
                        MaterialAlertDialogBuilder(it)
                            .setPositiveButton(
                                R.string.core_validate,
                                ConfirmDeleteListener(product, this)
                            )
                            .setNegativeButton(
                                R.string.core_cancel, CancelDialogClickListener.instance
                            )
                            .setMessage(R.string.product_favorites_delete_confirmation)
                            .create()
                            .show()
                    }
                }) {
                    // Make sure to give the old product version (the current one) to the observer, along with the asked product in order to compare both of them.
                    productObserver.pendingProduct = it
                    viewModel.getProduct(it)
                }
                binding.recyclerView.adapter = adapter
            } else {
                binding.recyclerView.visibility = View.GONE
                binding.emptyStateGroup.visibility = View.VISIBLE
            }
            // Update Pulsar as well.
            context?.let {
                pulsarManager.apply {
                    // Uses the list size in both branches, even when the list is shown as empty
                    // because there is no user.
                    updateDataLayer("nb_fav_produits", favorites.productViewModels.size)
                    updateProfile()
                }
            }
        }

        // Uses plain observe with the shared observer instance, whose pending product decides
        // whether an emission leads to a purchase.
        viewModel.productLiveData.observe(viewLifecycleOwner, productObserver)
        viewModel.progress.observeLatest(viewLifecycleOwner) { this.notifyActivity(it) }
        viewModel.error.observeWithSource(viewLifecycleOwner) {
            it.message()?.let { message -> binding.rootLayout.showSnackbar(message) }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Reloads with the same argument that onResume uses.
        binding.retryButton.setOnClickListener { viewModel.getFavorites(true) }
    }
}
