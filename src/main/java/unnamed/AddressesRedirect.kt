/*
 * Navigation redirect that sends a transaction on to the addresses route.
 */
package unnamed

import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXRedirect
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.Vortex
import org.jdeferred.Promise

class AddressesRedirect(val application: MobileApplication) : VXRedirect {

    override suspend fun redirect(transaction: VXTransaction): Promise<VXTransaction, VXError, Any> {
        // The route name comes from string resources, and the new navigation starts from the
        // incoming transaction's context and carries that transaction, so the returned promise
        // settles with the redirected result.
        return Vortex.get(application.getString(R.string.ROUTE_SRP_APP_ADDRESSES)).from(transaction.context, transaction)
    }
}
