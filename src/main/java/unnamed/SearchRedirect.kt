/*
 * Sends a routing transaction on to one of two search routes, chosen by whether its query is
 * empty.
 */
package unnamed

import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXRedirect
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.Vortex
import org.jdeferred.Promise

class SearchRedirect(private val application: MobileApplication): VXRedirect {
    override suspend fun redirect(transaction: VXTransaction): Promise<VXTransaction, VXError, Any> {
        // An empty query opens the search route; any other query opens the search result route.
        val name = if (transaction.query.isEmpty()) {
            application.getString(R.string.ROUTE_SRP_APP_SEARCH)
        } else {
            application.getString(R.string.ROUTE_SRP_APP_SEARCH_RESULT)
        }
        return Vortex.get(name).from(transaction.context, transaction)
    }
}
