/*
 * Sends a transaction to the CGV route named by a string resource, passing along the transaction's
 * own context and the transaction unchanged, and returns the promise Vortex gives for that
 * navigation.
 */
package unnamed

import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXRedirect
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.Vortex
import org.jdeferred.Promise

/**
 * Redirect to CGV.
 */
class CgvRedirect(
    private val application: MobileApplication
) : VXRedirect {

    override suspend fun redirect(transaction: VXTransaction): Promise<VXTransaction, VXError, Any> {
        return Vortex.get(application.getString(R.string.ROUTE_SRP_APP_CGV)).from(transaction.context, transaction)
    }
}
