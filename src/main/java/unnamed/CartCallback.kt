/*
 * Serves as a jdeferred done callback whose behaviour is picked by the constructor: the branch
 * number set there selects which three stored values are cast back and how the resolved CartState
 * is used.
 */
package unnamed

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.zalvirex.showroom.androidviewmodels.addToFavorite
import kotlinx.coroutines.launch
import com.zalvirex.showroom.activity.CartActivity
import com.cybevel.core.api.models.CartVP
import com.cybevel.vortex.exposed.VXTransaction
import org.jdeferred.Deferred
import org.jdeferred.DoneCallback

class CartCallback private constructor(
    private val branch: Int,
    private val first: Any,
    private val second: Any,
    private val third: Any,
) : DoneCallback<Any?> {

    override fun onDone(result: Any?) {
        when (branch) {
            0 -> {
                // The activity branch stores the new cart globally and refreshes the screen before
                // launching addToFavorite in the view model's coroutine scope, tied to that view
                // model's lifetime.
                val activity = first as CartActivity
                val product = second as CartProductViewModel
                val cartVp = third as CartVP
                val cartState = result as CartState
                AppStateHolder.setCart(cartState)
                activity.refreshCart()

                val viewModel = activity.cartViewModel
                viewModel.viewModelScope.launch { viewModel.addToFavorite(product, cartVp) }
            }

            else -> {
                // The transaction branch does no work itself and hands all four values to
                // CartActivity.Prepare.onCartLoaded.
                val transaction = first as VXTransaction
                val promise = second as Deferred<Any?, Any?, Any?>
                val intent = third as Intent
                val readyCart = result as CartState

                CartActivity.Prepare.onCartLoaded(transaction, promise, intent, readyCart)
            }
        }
    }

    constructor(activity: CartActivity, product: CartProductViewModel, cartVp: CartVP) : this(0, activity, product, cartVp)

    constructor(transaction: VXTransaction, promise: Deferred<Any?, Any?, Any?>, intent: Intent) : this(1, transaction, promise, intent)
}
