/*
 * Dispatches on kind to one of four cart-screen actions: adding a cart product to the cart, moving
 * a product to favorites with a snackbar and tracking, refreshing adapter rows whose products
 * match advantages, or opening the favorites route. The argument's expected type depends on kind.
 * The snackbar built in kind 1 runs a new handler with kind 3, which reaches the
 * favorites-navigation branch. Kind 0 returns the result of addToCart, the navigation branch
 * returns Unit, and the other kinds return null.
 */
package unnamed

import android.view.View
import com.zalvirex.showroom.R
import com.zalvirex.showroom.activity.CartActivity
import com.zalvirex.showroom.tracking.SDKTracker
import com.zalvirex.showroom.viewmodels.ProductViewModel
import unnamed.SnackbarUtils.showActionSnackbar
import com.cybevel.vortex.exposed.Vortex
import java.util.HashMap

/**
 * Any kind other than 0, 1 or 2 falls into the navigation branch, which kind 3 relies on. The
 * argument is cast without a check, so a wrong type for the kind throws ClassCastException.
 */
class CartActionHandler(val activity: CartActivity, val kind: Int) : (Any?) -> Any? {
    override fun invoke(any: Any?): Any? {
        when (kind) {
            0 -> with(activity) {
                any as CartProductViewModel
                val cartProduct = any.product

                // Uses the product's own quantity and the option picked on the view model, and
                // returns whatever addToCart returns.
                return addToCart(cartProduct, this, any.selectedOption, any.selectedOptionId, cartProduct.quantity, null)
            }

            1 -> {
                any as ProductViewModel
                activity.mContainer.run {
                    showActionSnackbar(
                            activity.getString(R.string.cart_snackbar_moved_to_favorites),
                            activity.getString(R.string.cart_snackbar_go_to_favorites),
                            action = { CartActionHandler(activity, 3)(it) })
                    SDKTracker.analyticsEventTracker("engagement", "ajout favoris", "Panier")
                    val map = HashMap<String, Any?>()
                    map["brandid"] = any.saleId
                    map["salename"] = any.saleName
                    // The wishlist tag sends the sale id and sale name under the keys brandid and
                    // salename. addToFavorite then gets the sale id as a string, or null when it
                    // is absent.
                    pulsarManager.tag("ADD_PRODUCT_TO_WISHLIST", map)

                    pulsarManager.addToFavorite(any.toPulsarProduct(activity), any.saleId?.toString(), "Panier", HashMap())

                }
            }

            2 -> {
                val list = any as List<*>
                // With no adapter there is nothing to refresh, so the call returns null at once.
                val queryAdapter = activity.cartAdapter ?: return null
                queryAdapter.items?.forEachIndexed { index, item ->
                    if (item !is CartVpModel) return@forEachIndexed
                    item.products?.forEach { product ->
                        if (list.any { CartAdvantagesHandler(product).invoke(it) == true }) {
                            queryAdapter.notifyItemChanged(index, list)
                        }
                    }
                }
            }

            else -> {
                // The argument must be a View even though it is not used afterwards.
                any as View
                Vortex.get(activity.getString(R.string.ROUTE_SRP_APP_MY_FAVORITES))
                        .from(activity)
                        .done(VxTransactionHandler).fail(FailCallback(activity))
                return Unit
            }
        }

        // Kinds 1 and 2 end here and return null.
        return null
    }
}
