package unnamed

import android.app.Application
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXRedirect
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.Vortex
import org.jdeferred.Promise

class CopyRouteRedirect(private val application: Application) : VXRedirect {
    /**
     * Forwards the transaction, with its query and extras, to the route ROUTE_SRP_APP_COPY.
     */
    override suspend fun redirect(transaction: VXTransaction): Promise<VXTransaction, VXError, Any> {
        return Vortex.get(application.getString(R.string.ROUTE_SRP_APP_COPY)).from(transaction.context, transaction)
    }
}
