package unnamed

import android.app.Application
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXRedirect
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.Vortex
import org.jdeferred.Promise

class ProductRouteRedirect(private val application: Application) : VXRedirect {
    /**
     * Opens the product whose id is the "id" query value, as the last path segment of the product
     * route.
     */
    override suspend fun redirect(transaction: VXTransaction): Promise<VXTransaction, VXError, Any> {
        return Vortex
            .get(application.getString(R.string.ROUTE_SRP_APP_PRODUCT) + "/${transaction.query["id"]}")
            .from(transaction.context, transaction)
    }
}
