/*
 * Shows the user's favourite sales, driven by SaleFavoritesAndroidViewModel. onResume asks the
 * view model to fetch favourites and records analytics, while onViewCreated subscribes to its live
 * data. Each favourites emission switches between the list and an empty state, rebuilds the
 * adapter with delete and subscribe callbacks, and reports the favourite count. Subscription,
 * cart-count and error streams go to tracking or to the hosting BaseActivity. Observers use
 * viewLifecycleOwner so they stop when the view is destroyed.
 */
package com.zalvirex.showroom.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.zalvirex.showroom.activity.BaseActivity
import com.zalvirex.showroom.adapters.SaleFavoritesAdapter
import com.zalvirex.showroom.androidviewmodels.SaleFavoritesAndroidViewModel
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.core.common.models.SRPError
import unnamed.ClickHandler3
import unnamed.ConfirmDeleteListener
import unnamed.DismissDialogListener
import unnamed.DispatchRunnable
import unnamed.SaleFavoritesBinding
import unnamed.SaleFavoritesData
import unnamed.SaleModel
import unnamed.getPulsar
import unnamed.observeLatest
import unnamed.observeWithSource

class SaleFavoritesFragment : Fragment() {
    /**
     * viewModels scopes the instance to this fragment, so it outlives view recreation and
     * configuration changes.
     */
    internal val viewModel by viewModels<SaleFavoritesAndroidViewModel>()
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! access below depends
     * on that window.
     */
    internal var binding: SaleFavoritesBinding? = null

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SaleFavoritesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Fetched on every resume, so the list refreshes each time the fragment returns to the
        // foreground.
        viewModel.fetchFavorites(true)
        getPulsar().tag("FIREBASE_FAVORITES_SALE")
        SDKTracker.analyticsTracker(
            MobileApplication.context.getString(R.string.ga_account_salefavorites)
        )

        // Posting to the main looper defers DispatchRunnable until after the current onResume pass
        // has finished.
        Handler(Looper.getMainLooper()).post(DispatchRunnable(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.favoritesLiveData.observeWithSource(viewLifecycleOwner) { mi: SaleFavoritesData ->
            if (mi.user == null || mi.favorites.isEmpty()) {
                // The empty state is shown when there is no user or the favourites list is empty.
                binding!!.content.visibility = View.GONE
                binding!!.empty.visibility = View.VISIBLE
            } else {
                binding!!.content.visibility = View.VISIBLE
                binding!!.empty.visibility = View.GONE
                // A fresh adapter carrying the latest list is built on each emission. Delete opens
                // a confirmation dialog only while the fragment is attached; its positive button
                // hands the fragment and the sale to ConfirmDeleteListener. Subscribe toggles go
                // straight to the view model.
                binding!!.recyclerView.adapter = SaleFavoritesAdapter(
                    this,
                    sales = mi.favorites,
                    onDelete = { saleViewModel: SaleModel ->
                        context?.let { context: Context ->
                            MaterialAlertDialogBuilder(context)
                                .setPositiveButton(
                                    R.string.core_validate,
                                    ConfirmDeleteListener(this@SaleFavoritesFragment, saleViewModel)
                                )
                                .setNegativeButton(
                                    R.string.core_cancel,
                                    DismissDialogListener
                                )
                                .setMessage(R.string.sale_favorites_delete_confirmation)
                                .create()
                                .show()
                        }
                    },
                    onSubscribe = { saleViewModel: SaleModel, isChecked: Boolean ->
                        viewModel.subscribe(saleViewModel, isChecked)

                    }
                )
            }

            // Runs for every emission, including the empty state: zero favourites sets
            // nb_fav_ventes to 0 before the profile is updated.
            context?.let {
                val pulsar = it.getPulsar()
                pulsar.updateDataLayer("nb_fav_ventes", mi.favorites.size)
                pulsar.updateProfile()
            }
        }

        viewModel.subscribedSaleLiveData.observeWithSource(viewLifecycleOwner) {
            // Each subscribed sale logs an engagement event labelled with the sale's name.
            SDKTracker.analyticsEventTracker("engagement", "etre_alerte", it.name)
        }

        // The emitted value is a cart item count, forwarded only when the host is a BaseActivity.
        viewModel.progress.observeLatest(viewLifecycleOwner) { nbCartItems: Int ->
            (activity as? BaseActivity)?.onCartItemsChanged(nbCartItems)
        }
        // Errors are shown by the host activity and are dropped if the host is not a BaseActivity.
        viewModel.error.observeWithSource(viewLifecycleOwner) { error: SRPError ->
            (activity as? BaseActivity)?.showError(error)
        }

        // The layout manager is set once here; adapters arrive later with each favourites
        // emission.
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)

        binding!!.actionButton.setOnClickListener(ClickHandler3(this))
    }

}
