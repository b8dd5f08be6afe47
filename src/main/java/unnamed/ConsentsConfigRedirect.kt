/*
 * Sends a transaction to the consents configuration route after forcing showOnlyNewValues to
 * "false" in its query, so the page always gets that flag whatever the caller sent.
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
 * Redirect Consents Config Page
 */
class ConsentsConfigRedirect(private val application: MobileApplication) : VXRedirect {

    override suspend fun redirect(transaction: VXTransaction): Promise<VXTransaction, VXError, Any> {
        // The flag is set on a mutable copy that replaces any existing value, and the copy must be
        // assigned back before routing or the target would see the old query.
        val q = transaction.query.toMutableMap().also {
            it["showOnlyNewValues"] = "false"
        }
        transaction.query = q
        return Vortex.get(application.getString(R.string.ROUTE_SRP_APP_CONSENTS_CONFIGURATION)).from(transaction.context, transaction)
    }
}
