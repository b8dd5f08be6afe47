/*
 * Redirects any incoming Vortex transaction to the OS settings route named by a string resource.
 * PublicModeFilter is added, and the transaction's own context and the transaction itself are
 * passed on. The filter constructor argument is not kept.
 */
package unnamed

import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXRedirect
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.Vortex
import org.jdeferred.Promise

class OsSettingsRedirect(private val application: MobileApplication, filter: VXFilter) : VXRedirect {
    override suspend fun redirect(transaction: VXTransaction): Promise<VXTransaction, VXError, Any> {
        return Vortex.get(application.getString(R.string.ROUTE_SRP_APP_OS_SETTINGS))
                .addFilter(PublicModeFilter)
                .from(transaction.context, transaction)
    }
}
