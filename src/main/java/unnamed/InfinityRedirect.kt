/*
 * Redirects a Vortex transaction to the infinity route, read from the application's string
 * resources. The new route starts from the transaction's context and carries the original
 * transaction along, and its promise is returned as the redirect's result.
 */
package unnamed

import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXRedirect
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.Vortex
import org.jdeferred.Promise

class InfinityRedirect(val application: MobileApplication) : VXRedirect {

    override suspend fun redirect(transaction: VXTransaction): Promise<VXTransaction, VXError, Any> {
        return Vortex.get(application.getString(R.string.ROUTE_SRP_APP_INFINITY))
            .from(transaction.context, transaction)
    }
}
