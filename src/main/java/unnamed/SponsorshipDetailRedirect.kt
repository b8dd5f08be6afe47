/*
 * A Vortex redirect that forwards a transaction to the sponsorship detail route. The route string
 * comes from app resources, and the route is started from the transaction's context.
 */
package unnamed

import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXRedirect
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.Vortex
import org.jdeferred.Promise

class SponsorshipDetailRedirect(val application: MobileApplication) : VXRedirect {
    override suspend fun redirect(vxTransaction: VXTransaction): Promise<VXTransaction, VXError, Any> {
        val context = vxTransaction.getContext()
        return Vortex
            .get(application.getString(R.string.ROUTE_SRP_APP_SPONSORSHIP_DETAIL))
            .from(context, vxTransaction)
    }
}
