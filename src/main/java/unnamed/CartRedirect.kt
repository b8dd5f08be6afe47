/*
 * Redirects a Vortex transaction to the app's cart route. The route string is read from resources
 * and the transaction is forwarded from its own context.
 */
package unnamed

import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXRedirect
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.Vortex
import org.jdeferred.Promise

class CartRedirect(val application: MobileApplication) : VXRedirect {
    override suspend fun redirect(transaction: VXTransaction): Promise<VXTransaction, VXError, Any> {
        // The route comes from a string resource, so it resolves through the application's current
        // resources.
        val route: String = application.getString(R.string.ROUTE_SRP_APP_CART)
        return Vortex.get(route).from(transaction.context, transaction)
    }
}
