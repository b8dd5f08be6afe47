package unnamed

import android.app.Application
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXRedirect
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.Vortex
import org.jdeferred.Promise

class ProductsRouteRedirect(private val application: Application) : VXRedirect {
    /**
     * Opens the products of the sale given by "vpid" (".../products/12"); without a sale, the
     * search results of the query values (shop, query, brand_id, merchant_id...).
     */
    override suspend fun redirect(transaction: VXTransaction): Promise<VXTransaction, VXError, Any> {
        val vpid = transaction.query["vpid"]
        val route = if (vpid != null) application.getString(R.string.ROUTE_SRP_APP_PRODUCTS) + "/$vpid"
        else application.getString(R.string.ROUTE_SRP_APP_SEARCH_RESULT)
        return Vortex.get(route).from(transaction.context, transaction)
    }
}
