/*
 * Shows a bottom sheet where the user picks a size and a quantity before submitting a purchase.
 * onViewCreated does all the wiring. It dismisses the sheet unless quantityViewModel and product
 * were assigned beforehand, takes the old and new product from TransientStore to decide on a
 * price-change notice, observes progress and errors on the shared PurchaseAndroidViewModel, and
 * preselects a size. Every size choice then runs through onSizeSelected, which updates
 * quantityViewModel, the adapter's selection and the stepper drawn by updateQuantityUi. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.zalvirex.showroom.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.BottomSheetPurchaseAdapter
import com.zalvirex.showroom.androidviewmodels.PurchaseAndroidViewModel
import com.zalvirex.showroom.tracking.SDKTracker
import com.zalvirex.showroom.viewmodels.ProductViewModel
import com.zalvirex.showroom.viewmodels.QuantityViewModel
import com.cybevel.core.common.models.SRPError
import unnamed.BottomSheetPurchaseBinding
import unnamed.ClickAction
import unnamed.MultiClickListener2
import unnamed.QuantityStepListener
import unnamed.ProductSizeViewModel
import unnamed.TransientStore
import unnamed.getScreenHeight
import unnamed.htmlToString
import unnamed.observeLatest
import unnamed.observeWithSource
import unnamed.setSingleItemDecoration
import unnamed.BottomSheetUtils.setupBottomSheet
import unnamed.SnackbarUtils.showSnackbar

/**
 * Implements OnShowListener so that onShow can size the sheet once the dialog is displayed.
 */
class QuantityBottomSheet : BottomSheetDialogFragment(), DialogInterface.OnShowListener {
    /**
     * Assigned in onCreateView and cleared in onDestroyView, so each `binding!!` below needs the
     * view to still exist.
     */
    var binding: BottomSheetPurchaseBinding? = null
    private var sizeAdapter: BottomSheetPurchaseAdapter? = null
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PurchaseAndroidViewModel

    var product: ProductViewModel? = null

    var quantityViewModel: QuantityViewModel? = null

    /**
     * Filled in onViewCreated; the old and new prices are compared to decide whether the
     * price-change notice shows.
     */
    var oldProduct: ProductViewModel? = null
    var newProduct: ProductViewModel? = null

    var selectedSize: ProductSizeViewModel? = null

    /**
     * The callbacks default to no-ops, so they can be left unassigned. onSizeSelectedCallback
     * fires only for user picks, never for preselection.
     */
    var onSizeSelectedCallback: ((ProductSizeViewModel) -> Unit) = {}
    var submitCallback: (Int, ProductSizeViewModel) -> Unit = { _, _ -> }
    var dismissCallback: () -> Unit = {}

    override fun getTheme() = R.style.Omega_Dialog_BottomSheetWithCardView

    /**
     * Returns early when quantityViewModel is unset. The quantity is recomputed from the chosen
     * size's available count before the stepper is redrawn.
     */
    fun onSizeSelected(size: ProductSizeViewModel, notifyCallback: Boolean) {
        val quantityViewModel = quantityViewModel ?: return
        size.selected = true
        sizeAdapter?.selectedSize = size
        selectedSize = size
        quantityViewModel.setQuantity(size.available)
        quantityViewModel.setQuantityWithinLimit(quantityViewModel.quantityLimit, quantityViewModel.selectedQuantity)
        updateQuantityUi()
        if (notifyCallback) {
            onSizeSelectedCallback(size)
        }
        // During preselection in onViewCreated the list has no adapter yet, so this call does
        // nothing there.
        binding?.list?.adapter?.notifyDataSetChanged()
    }

    /**
     * quantityLimit is displayed as the current value; minus is enabled above 1, plus while below
     * selectedQuantity. Example: quantityLimit 1 and selectedQuantity 3 leave minus disabled and
     * grey, and plus enabled.
     */
    fun updateQuantityUi() {
        val quantityViewModel = quantityViewModel ?: return
        binding!!.quantityValue.text = quantityViewModel.quantityLimit.toString()
        // The tint colours need a context; when detached, only the text is updated.
        context?.let {
            val isMinEnabled = (quantityViewModel.quantityLimit > 1)
            val isMaxEnabled = (quantityViewModel.quantityLimit < quantityViewModel.selectedQuantity)
            binding!!.quantityMinus.isEnabled = isMinEnabled
            binding!!.quantityPlus.isEnabled = isMaxEnabled
            binding!!.quantityMinus.setColorFilter(ContextCompat.getColor(it, if (isMinEnabled) R.color.omegaAssetsQuantityActive else R.color.omegaAssetsQuantityInactive), PorterDuff.Mode.SRC_IN)
            binding!!.quantityPlus.setColorFilter(ContextCompat.getColor(it, if (isMaxEnabled) R.color.omegaAssetsQuantityActive else R.color.omegaAssetsQuantityInactive), PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * A positive loadingCount disables submit and shows the spinner. INVISIBLE rather than GONE
     * keeps the layout from shifting.
     */
    private fun showLoading(loadingCount: Int) {
        binding!!.submitButton.isEnabled = loadingCount <= 0
        binding!!.progressBar.visibility = if (loadingCount > 0) View.VISIBLE else View.INVISIBLE
    }

    private fun showError(error: SRPError) {
        // Errors without a message are ignored.
        val errorMessage = error.message() ?: return
        binding!!.coordinator.showSnackbar(errorMessage)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Without this registration onShow would never run.
        dialog.setOnShowListener(this)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetPurchaseBinding.inflate(inflater, parent, false).also { this.binding = it }
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Runs on every dismissal, including the dismissAllowingStateLoss calls in onViewCreated.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback()
    }

    override fun onShow(dialog: DialogInterface) {
        context ?: return
        // The peek height is 80% of the screen; a 2000 px screen gives 1600.
        val windowHeight = (getScreenHeight() * 0.80).toInt()
        setupBottomSheet(peekHeight = windowHeight)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (quantityViewModel == null) {
            dismissAllowingStateLoss()
            return
        }

        (parentFragment as? ViewModelStoreOwner ?: activity ?: run {
            dismissAllowingStateLoss()
            return
        }).let {
            viewModel = ViewModelProvider(it).get(PurchaseAndroidViewModel::class.java)
        }

        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.progress.observeLatest(viewLifecycleOwner, ::showLoading)

        viewModel.error.observeWithSource(viewLifecycleOwner, ::showError)

        // A missing entry or a value of another type yields null. When both products are null
        // their prices compare equal and the notice stays hidden.
        oldProduct = TransientStore.take("com.zalvirex.showroom.EXTRA_OLD_PRODUCT") as? ProductViewModel
        newProduct = TransientStore.take("com.zalvirex.showroom.EXTRA_NEW_PRODUCT") as? ProductViewModel

        context?.let { context ->
            SDKTracker.analyticsTracker(context.getString(R.string.ga_vente_privee_ajout_panier))

            val productViewModel = product ?: run {
                dismissAllowingStateLoss()
                return
            }
            val binding = binding!!

            // Example: an old price of 10 and a new price of 12 show the notice; so does a null
            // price against a non-null one.
            if (oldProduct?.price != newProduct?.price) {
                binding.priceChangedContainer.visibility = View.VISIBLE
            } else {
                binding.priceChangedContainer.visibility = View.GONE
            }

            if (binding.priceChangedContainer.visibility == View.VISIBLE) {
                binding.priceChangedName.text = context.getString(R.string.product_favorites_price_change_name, productViewModel.name?.htmlToString())
                binding.priceChangedPrice.text = context.getString(R.string.product_favorites_price_change_price, oldProduct?.priceText , newProduct?.priceText)
            }

            // The guide link is hidden and emptied, but still gets a click listener.
            binding.guideLinkView.visibility = View.GONE
            binding.guideLinkView.text = null
            binding.guideLinkView.setOnClickListener(ClickAction(productViewModel, this))

            // Read again because the field is mutable; the earlier check only guarded entry.
            val quantityViewModel = quantityViewModel ?: run {
                dismissAllowingStateLoss()
                return
            }

            binding.quantityLabel.text = quantityViewModel.label

            // Starts from maxQtyToCart; a preselected size below overrides this through
            // onSizeSelected.
            quantityViewModel.setQuantity(quantityViewModel.maxQtyToCart)
            updateQuantityUi()
            binding.quantityValue.text = quantityViewModel.quantityLimit.toString()

            // Minus and plus use the same listener type, told apart only by the last argument.
            binding.quantityMinus.setOnClickListener(
                QuantityStepListener(quantityViewModel, this, 0)
            )

            binding.quantityPlus.setOnClickListener(
                QuantityStepListener(quantityViewModel, this, 1)
            )

            val itemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
            binding.list.setSingleItemDecoration(itemDecoration)
            // Taps in the list go through onSizeSelected with the callback enabled.
            val sizeAdapter = BottomSheetPurchaseAdapter(quantityViewModel) { size ->
                onSizeSelected(size, notifyCallback = true)
            }.also { this.sizeAdapter = it }

            // Preselect the only size, the marketplace size matching the product id, or the last selected size
            val sizeToPreselect = when {
                // A single size is preselected whether or not this is a marketplace purchase.
                quantityViewModel.sizes.size == 1 -> {
                    quantityViewModel.sizes.getOrNull(0)
                }
                // For a marketplace purchase, the size whose id equals productId wins, else the
                // first size. An empty list yields null.
                viewModel.isMarketplace -> {
                    val productId = viewModel.productId
                    val partnerProductId = productId?.let { quantityViewModel.sizes.firstOrNull { it.id == productId } }
                    partnerProductId ?: quantityViewModel.sizes.getOrNull(0)
                }
                else -> {
                    // May be null on first display, leaving nothing preselected.
                    selectedSize
                }
            }

            if (sizeToPreselect != null) {
                // Sizes with zero or fewer units available are never preselected, so the quantity
                // stays at maxQtyToCart.
                if (sizeToPreselect.available > 0) {
                    onSizeSelected(sizeToPreselect, notifyCallback = false)
                }
            }

            // Attached only after preselection, so the adapter already holds the selected size
            // when it first binds.
            binding.list.adapter = sizeAdapter
            binding.list.layoutManager = LinearLayoutManager(context)

            binding.submitButton.setOnClickListener(
                MultiClickListener2(this, context, quantityViewModel)
            )
        }

    }

}
