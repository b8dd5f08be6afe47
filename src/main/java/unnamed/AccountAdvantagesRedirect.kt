/*
 * Redirects a Vortex transaction to the route whose name is read from a string resource. It starts
 * from the transaction's own context and passes the transaction along, so the caller gets the
 * resulting promise.
 */
package unnamed

import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXRedirect
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.Vortex
import org.jdeferred.Promise

internal class AccountAdvantagesRedirect(
    private val application: MobileApplication
) : VXRedirect {
    override suspend fun redirect(transaction: VXTransaction): Promise<VXTransaction, VXError, Any> {
        return Vortex[application.getString(R.string.ROUTE_SRP_APP_ACCOUNT_ADVANTAGES)]
            .from(transaction.context, transaction)
    }
}
