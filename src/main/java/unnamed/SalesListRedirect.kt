package unnamed

import android.content.Intent
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXRedirect
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.Vortex
import org.jdeferred.Promise

/**
 * Rewrites a sales-list deep link into a Vortex route. The target path is built from the query,
 * and some query keys are copied to the names the target route reads.
 */
class SalesListRedirect(private val application: MobileApplication) : VXRedirect {

    override suspend fun redirect(transaction: VXTransaction): Promise<VXTransaction, VXError, Any> {
        var redirectPath = application.getString(R.string.ROUTE_SRP_APP_SALES_LIST)
        var query = transaction.query.toMutableMap()
        // A link with no query parameters starts a fresh task on top of home, clearing whatever
        // task was there.
        if(query.isEmpty())
            transaction.vxBundle.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)

        if(query["vpid"] != null) {
            redirectPath += "/${query["vpid"]}"
        }
        // A category inside a sale switches the target to the products route. For example, vpid=12
        // and categorie=3 lead to products/12 with catid=3, and the public_mode extra is removed.
        if(query["categorie"] != null && query["vpid"] != null) {
            transaction.removeExtra("public_mode")
            redirectPath = application.getString(R.string.ROUTE_SRP_APP_PRODUCTS) + "/${transaction.query["vpid"]}"
            query["catid"] = query["categorie"]
        }

        // These keys are copied, not renamed, so univers and filter stay in the query next to
        // univerid and filterid.
        if(query["univers"] != null) {
            query["univerid"] = query["univers"]
        }
        if(query["filter"] != null) {
            query["filterid"] = query["filter"]
        }
        if(query["gridid"] != null) {
            query["gridid"] = query["gridid"]
        }
        // The edited copy replaces the transaction's query before the transaction is handed on.
        transaction.query = query
        return Vortex.get(redirectPath)
                .from(transaction.context, transaction)
    }
}
