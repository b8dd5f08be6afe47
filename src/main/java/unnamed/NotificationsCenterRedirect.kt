/*
 * Acts as a Vortex redirect that looks up the notifications-center route in the application's
 * string resources. It passes the incoming transaction and its context to that route's from call
 * and returns the resulting promise.
 */
package unnamed

import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXRedirect
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.Vortex
import org.jdeferred.Promise

class NotificationsCenterRedirect(val activity: MobileApplication) : VXRedirect {

    override suspend fun redirect(transaction: VXTransaction): Promise<VXTransaction, VXError, Any> =
        Vortex.get(activity.getString(R.string.ROUTE_SRP_APP_NOTIFICATIONS_CENTER))
            .from(transaction.context, transaction)
}
