/*
 * Redirects a Vortex transaction to the app notifications route, which is read from a string
 * resource. The new navigation starts from the transaction's context and carries the transaction
 * along, and its promise is returned.
 */
package unnamed

import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXRedirect
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.Vortex
import org.jdeferred.Promise

class NotificationsRedirect(private val application: MobileApplication) : VXRedirect {
    override suspend fun redirect(transaction: VXTransaction): Promise<VXTransaction, VXError, Any> {
        return Vortex.get(application.getString(R.string.ROUTE_SRP_APP_NOTIFICATIONS)).from(transaction.context, transaction)
    }
}
