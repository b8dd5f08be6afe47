/*
 * Forwards every transaction to the orders route, passing both its context and the transaction
 * itself, and returns that route's promise.
 */
package unnamed

import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXRedirect
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.Vortex
import org.jdeferred.Promise

class OrdersRedirect(val application: MobileApplication) : VXRedirect {
    override suspend fun redirect(data: VXTransaction): Promise<VXTransaction, VXError, Any> {
        return Vortex.get(application.getString(R.string.ROUTE_SRP_APP_ORDERS)).from(data.context, data)
    }
}
