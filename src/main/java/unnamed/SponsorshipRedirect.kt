/*
 * Redirects a navigation transaction to the sponsorship route read from the app's string
 * resources. It starts from the transaction's context and passes the transaction along, returning
 * the resulting promise.
 */
package unnamed

import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXRedirect
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.Vortex
import org.jdeferred.Promise

class SponsorshipRedirect(
    private val application: MobileApplication
) : VXRedirect {

    override suspend fun redirect(transaction: VXTransaction): Promise<VXTransaction, VXError, Any> {
        val redirectRoute = application.getString(R.string.ROUTE_SRP_APP_SPONSORSHIP)
        return Vortex.get(redirectRoute).from(transaction.context, transaction)
    }
}
