/*
 * Sends a transaction on to the marketplace product route, with the query's id appended as a path
 * segment, and starts that route from the original transaction's context.
 */
package unnamed

import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXRedirect
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.Vortex
import org.jdeferred.Promise

class MarketplaceProductRedirect(private val app: MobileApplication) : VXRedirect {
    /**
     * The promise from the new route is handed back unchanged as this redirect's result.
     */
    override suspend fun redirect(transaction: VXTransaction): Promise<VXTransaction, VXError, Any> {
        return Vortex
                .get(app.getString(R.string.ROUTE_SRP_APP_MARKETPLACE_PRODUCT) + "/${transaction.query["id"]}")
                .from(transaction.context, transaction)
    }
}
