/*
 * Reads the contact route from a string resource and starts a new Vortex navigation to it from the
 * incoming transaction's context, passing that transaction along. The promise it returns is the
 * one Vortex gives for that navigation.
 */
package unnamed

import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXRedirect
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.Vortex
import org.jdeferred.Promise

class ContactRedirect(val application: MobileApplication) : VXRedirect {
    override suspend fun redirect(transaction: VXTransaction): Promise<VXTransaction, VXError, Any> {
        val route = application.getString(R.string.ROUTE_SRP_APP_CONTACT)
        return Vortex
            .get(route)
            .from(transaction.getContext(), transaction)
    }
}
