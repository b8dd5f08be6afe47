/*
 * Shows the cart's advantages in a list, lets the user select one or open a bottom sheet with its
 * conditions, and pops back once a promotion result arrives. The view model loads the cart. Each
 * cart emission stores the cart on both the fragment and the binding, rebuilds the list adapter
 * and rewires the confirm button. Errors are shown in a snackbar, and the progress counter drives
 * the progress bar. All observers are registered before loadCart is called.
 */
package com.zalvirex.showroom.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.CartAdvantageAdapter
import com.zalvirex.showroom.androidviewmodels.MPCartAndroidViewModel
import com.zalvirex.showroom.extensions.dismissFragmentSafely
import com.zalvirex.showroom.extensions.setupToolbar
import com.zalvirex.showroom.extensions.showFragmentSafely
import com.zalvirex.showroom.tracking.SDKTracker
import unnamed.AdvantagesListener
import unnamed.BaseFragment
import unnamed.MPCartViewModel
import unnamed.ClearableView
import unnamed.ClickAction
import unnamed.FragmentCartAdvantageBinding
import unnamed.getViewLifecycleOwnerSafe
import unnamed.observeLatest
import unnamed.observeWithSource
import unnamed.SnackbarUtils.showSnackbar

class MPCartAdvantageFragment : BaseFragment(), ClearableView {
    val viewModel: MPCartAndroidViewModel by viewModels()

    lateinit var binding: FragmentCartAdvantageBinding

    /**
     * Latest cart from the view model; null until the first cartResult emission, which the
     * selection callback checks before writing.
     */
    var cart: MPCartViewModel? = null

    /**
     * AdvantageSheetDismissHandler resets this to null.
     */
    var advantageSheet: MPAdvantageChooserBottomSheet? = null
    /**
     * At most one conditions sheet is referenced here; a new conditions click dismisses it before
     * opening another.
     */
    var conditionsSheet: AdvantagesListener? = null

    /**
     * Clears only the conditions sheet reference; advantageSheet is left as it is.
     */
    override fun clearPresenter() {
        conditionsSheet = null
    }

    override fun notifyActivity(counter: Int) {
        super.notifyActivity(counter)
        // The bar is shown for any counter above zero and hidden at zero or below, so 2 pending
        // operations show it and 0 hides it.
        binding.progressBar.isVisible = counter > 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            DataBindingUtil.inflate<FragmentCartAdvantageBinding>(inflater, R.layout.fragment_cart_advantage, container, false).run {
                binding = this
                lifecycleOwner = getViewLifecycleOwnerSafe()
                root
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            binding.toolbar.setupToolbar(requireActivity())

            // The analytics label depends on whether the result spans several shops; after
            // tracking, the screen returns to the previous destination.
            viewModel.promoResult.observeWithSource(viewLifecycleOwner) {
                SDKTracker.analyticsEventTracker("Mecapromo", if (it.hasMultipleShops) "Panier 1 Mix" else "Panier 1", "Ajout avantage")
                findNavController().popBackStack()
            }

            viewModel.cartResult.observeLatest(viewLifecycleOwner) {
                this@MPCartAdvantageFragment.cart = it
                this.cart = this@MPCartAdvantageFragment.cart

                // The listener is replaced on every cart emission, so it is always built with the
                // newest cart.
                confirmButton.setOnClickListener(ClickAction(this@MPCartAdvantageFragment, it))

                advantagesList.adapter = CartAdvantageAdapter(it.advantages, selectAdvantage = { advantage ->
                    val cart = this@MPCartAdvantageFragment.cart
                    if (cart != null && cart.selectedAdvantage != advantage) {
                        // The selection is written only when it differs from the current one, so
                        // picking the same advantage again triggers no refresh.
                        cart.selectedAdvantage = advantage
                        // refresh the bindings that observe the selection
                        cart.notifyPropertyChanged(31)
                    }

                }, advantageConditionsClick = { advantage ->
                    conditionsSheet?.let {
                        // Dismisses any conditions sheet that is already open, so a second click
                        // does not stack sheets.
                        it.dismissFragmentSafely(childFragmentManager)
                    }
                    AdvantagesListener().also {
                        it.arguments = bundleOf(
                                "com.zalvirex.showroom.EXTRA_ADVANTAGE_CONDITIONS_TITLE" to advantage.conditionsTitle,
                                "com.zalvirex.showroom.EXTRA_ADVANTAGE_CONDITIONS_DESC" to advantage.conditionsDesc

                        )
                        // Stored so that the next conditions click or clearPresenter can release
                        // it.
                        conditionsSheet = it
                    }.showFragmentSafely(childFragmentManager, "AdvantageConditionsBottomSheet")
                })
            }

            viewModel.error.observeWithSource(viewLifecycleOwner) {
                snackbarAnchor.showSnackbar(it.message)
            }

            viewModel.progress.observeLatest(viewLifecycleOwner) {
                notifyActivity(it)
            }
        }

        // Starts loading only once every observer above is attached.
        viewModel.loadCart()
    }
}
