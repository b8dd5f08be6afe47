/*
 * Runs an add-to-cart flow for one product through a shared PurchaseAndroidViewModel.
 * startPurchase stores the product and flags in the view model and asks it for quantity data. When
 * that data arrives, a QuantityBottomSheet opens, and submitting it adds the chosen size and
 * quantity to the cart. Observers registered at construction react to cart results: they close the
 * sheet, report item statuses that are not 1, track and log the add, and clear the stored product.
 */
package com.zalvirex.showroom.utils

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.zalvirex.showroom.activity.BaseActivity
import com.zalvirex.showroom.androidviewmodels.PurchaseAndroidViewModel
import com.zalvirex.showroom.extensions.dismissFragmentSafely
import com.zalvirex.showroom.extensions.showFragmentSafely
import com.zalvirex.showroom.fragments.QuantityBottomSheet
import com.zalvirex.showroom.viewmodels.ProductViewModel
import com.zalvirex.showroom.viewmodels.QuantityViewModel
import com.cybevel.core.api.repositories.CartRepository
import unnamed.CartState
import unnamed.logAddToCart
import unnamed.ProductSizeViewModel
import unnamed.observeLatest
import unnamed.observeWithSource
import unnamed.putBoolean

/**
 * lifecycleOwner is not kept as a field; it only scopes the observers registered in init, which
 * stop delivering when that owner is destroyed.
 */
class PurchaseComponent(
        private val viewModelStoreOwner: ViewModelStoreOwner,
        private val fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        private val baseActivity: () -> BaseActivity?,
        private val cartOrigin: CartRepository.CartOrigin,
        private val trackProductAddedToCart: (ProductViewModel, Int, ProductSizeViewModel?, Int?) -> Unit,
        private val showOnProductAddedMessage: () -> Unit,
        private val showMessage: (String) -> Unit,
        private val showError: (String) -> Unit,
        private val showLoading: (Int) -> Unit,
        private val onSizeSelected: (ProductSizeViewModel) -> Unit = {}
) {

    // ViewModelProvider returns the same instance for the same store owner, so the purchase state
    // lives as long as that owner's store. The first access happens in init.
    private val viewModel = lazy {
        ViewModelProvider(viewModelStoreOwner).get(PurchaseAndroidViewModel::class.java)
    }

    // Holds the sheet currently shown, or null when none is open.
    private var quantitySheet: QuantityBottomSheet? = null

    private fun getViewModel() = viewModel.value

    init {
        getViewModel().quantityLiveData
                .observeWithSource(lifecycleOwner, ::showQuantity)

        getViewModel().cartLiveData
                .observeWithSource(lifecycleOwner, ::cartUpdated)

        getViewModel().cartUpdateLiveData
                .observeWithSource(lifecycleOwner) { cart ->
                    onProductAddedToCart(cart)
                }

        getViewModel().addToCartResultLiveData
                .observeWithSource(lifecycleOwner) {
                    // A false result is ignored. A true result completes the purchase with no cart
                    // state, so no status messages are shown.
                    if (it) onProductAddedToCart(null)
                }

        getViewModel().progress
                .observeLatest(lifecycleOwner, showLoading)

        getViewModel().error
                .observeWithSource(lifecycleOwner) { error ->
                    showError(error.message().orEmpty())
                }
    }

    private fun cartUpdated(cart: CartState) {
        // Shows only the first update whose status code is non-null and not 1. For codes [1, 3],
        // the message for 3 is shown; if no update qualifies, nothing is shown.
        cart.updates?.firstOrNull {
            val code = it?.status?.code
            code != null && code.toInt() != 1
        }?.let {
            showMessage(it.status?.message.orEmpty())
        }
    }

    private fun showQuantity(model: QuantityViewModel) {
        // Once completion has cleared the stored product, later quantity results are dropped.
        val product = getViewModel().productViewModel ?: return
        // Closes any sheet that is already open, so at most one is shown.
        quantitySheet?.let { it.dismissFragmentSafely(fragmentManager) }
        QuantityBottomSheet().apply {
            onSizeSelectedCallback = onSizeSelected
            // Offer and quantity are stored before the request so that onProductAddedToCart can
            // pass them to tracking.
            submitCallback = { quantity, size ->
                getViewModel().run {
                    offer = size
                    selectedQuantity = quantity
                }
                getViewModel().run {
                    if (isMarketplace) {
                        addToCartMarketplace(size.productId, size.id, quantity)
                    } else {
                        // This sends a single-item cart request whose result goes to
                        // cartUpdateLiveData, which init observes.
                        val cartItem = mapOf(
                                "prod_id" to size.productId,
                                "sized_id" to size.id,
                                "quantity" to quantity)
                        cart(listOf(cartItem).toTypedArray(), cartUpdateLiveData, cartOrigin)
                    }
                }
            }
            // Drops the reference when the sheet closes by itself.
            dismissCallback = {
                quantitySheet = null
            }
            this.product = product
            this.quantityViewModel = model
            quantitySheet = this
            showFragmentSafely(this@PurchaseComponent.fragmentManager, "QuantityBottomSheet")

        }
    }

    // The sheet is dismissed and statuses are reported before the product check. If the product is
    // already cleared, a repeated completion does only that and then returns.
    private fun onProductAddedToCart(cart: CartState?) {
        quantitySheet?.let { it.dismissFragmentSafely(fragmentManager) }
        quantitySheet = null
        cart?.let(::cartUpdated)

        getViewModel().run {
            val product = productViewModel ?: return@onProductAddedToCart
            showOnProductAddedMessage()

            trackProductAddedToCart(
                    product,
                    selectedQuantity,
                    getViewModel().offer,
                    getViewModel().cachedQuantity)
            putBoolean("animation", true)
            // invalidateOptionsMenu makes the activity rebuild its options menu.
            baseActivity()?.invalidateOptionsMenu()
            baseActivity()?.apply {
                logAddToCart(
                        product.saleId,
                        product.id,
                        product.price,
                        product.medias,
                        cartOrigin.value == CartRepository.CartOrigin.PRODUCT_LIST.value)
            }
            // Clears the state so later result events do not track or log the same add again.
            productViewModel = null
            productId = null
            isMarketplace = false
        }
    }

    fun startPurchase(
            product: ProductViewModel,
            isMarketplace: Boolean,
            productId: String? = null,
            cachedQuantity: Int? = null
    ) {
        // All fields are set before quantity is requested, so showQuantity can find the product.
        // If product.id is null, nothing is requested, but the stored fields stay set.
        getViewModel().productViewModel = product
        getViewModel().isMarketplace = isMarketplace
        getViewModel().productId = productId
        getViewModel().cachedQuantity = cachedQuantity
        product.id?.let { productId ->
            val model = getViewModel()
            model.quantity(productId)
        }
    }
}
