package unnamed

import android.content.Context
import com.zalvirex.showroom.MobileApplication
import com.cybevel.core.api.repositories.CartRepository
import com.cybevel.vortex.exposed.VXError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject

/**
 * Cart calls for the screens that work with promises: the updates go to the cart endpoint through
 * the app's CartRepository, and the promise resolves with the new cart as a CartState.
 */
object CartRequestFactory {

    @JvmStatic
    fun updateCart(context: Context, updates: List<Map<String, Any>>, origin: Int): Promise<CartState, VXError, Any?> {
        val deferred = DeferredObject<CartState, VXError, Any?>()
        val repository = ((context.applicationContext as MobileApplication).appComponent as DaggerAppComponent).cartRepositoryProvider.get()
        val cartOrigin = CartRepository.CartOrigin.values().firstOrNull { it.value == origin } ?: CartRepository.CartOrigin.CART
        CoroutineScope(Dispatchers.Main).launch {
            try {
                deferred.resolve(CartState(repository.cart(updates, cartOrigin)))
            } catch (e: Exception) {
                deferred.reject(VXError(e.message ?: ""))
            }
        }
        return deferred.promise()
    }

    @JvmStatic
    fun addItems(context: Context, items: List<Map<String, Any>>, origin: Int) = updateCart(context, items, origin)

    @JvmStatic
    fun postCartItems(context: Context, items: List<Map<String, Any>>, origin: Int) = updateCart(context, items, origin)
}
