/*
 * Hands a navigation transaction on to the route whose address is read from the app's string
 * resources.
 */
package unnamed

import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXRedirect
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.Vortex
import org.jdeferred.Promise

class AdvantageAddRedirect(private val application: MobileApplication) : VXRedirect {
    override suspend fun redirect(transaction: VXTransaction): Promise<VXTransaction, VXError, Any> {
        // The transaction's own context and the transaction itself are both passed on, so the new
        // route starts from where this one came.
        return Vortex.get(application.getString(R.string.ROUTE_SRP_APP_ADVANTAGE_ADD)).from(transaction.context, transaction)
    }
}
