package unnamed

import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXRedirect
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.Vortex
import org.jdeferred.Promise

class CopyrightRedirect(private val application: MobileApplication) : VXRedirect {
    /**
     * The promise Vortex returns for the new route is handed back directly.
     */
    override suspend fun redirect(transaction: VXTransaction): Promise<VXTransaction, VXError, Any> =
        Vortex.get(application.getString(R.string.ROUTE_SRP_APP_COPYRIGHT))
            .from(transaction.context, transaction)
}
