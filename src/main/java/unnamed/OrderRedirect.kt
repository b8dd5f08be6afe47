/*
 * Rewrites an incoming transaction into the order route, adding the order id as a path segment and
 * the update value as a query parameter. It then forwards the result through Vortex with the
 * original context and transaction.
 */
package unnamed

import android.content.Intent
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXRedirect
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.Vortex
import org.jdeferred.Promise

class OrderRedirect(private val application: MobileApplication) : VXRedirect {

    override suspend fun redirect(transaction: VXTransaction): Promise<VXTransaction, VXError, Any> {
        var orderRoute = application.getString(R.string.ROUTE_SRP_APP_ORDER)

        // With no query at all, the order screen starts a fresh task and clears the existing back
        // stack.
        if (transaction.query.isEmpty()) {
            transaction.vxBundle.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME
        }

        if (transaction.query["orderid"] != null) {
            orderRoute = orderRoute + "/" + transaction.query["orderid"]
        }

        if (transaction.query["update"] != null) {
            // Example: orderid 42 and update 1 give "<order route>/42?update=1"; this order of
            // steps keeps the path ahead of the query.
            orderRoute = "$orderRoute?update=${transaction.query["update"]}"
        }

        return Vortex.get(orderRoute).from(transaction.context, transaction)
    }
}
