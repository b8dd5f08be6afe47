/*
 * A Vortex redirect that reads the target address from the transaction's url query parameter and
 * starts a new navigation to it with PublicModeFilter added. The navigation starts from the
 * transaction's context; the transaction itself is not passed on.
 */
package unnamed

import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXRedirect
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.Vortex
import org.jdeferred.Promise

class UrlRedirect(filter: VXFilter) : VXRedirect {
    override suspend fun redirect(transaction: VXTransaction): Promise<VXTransaction, VXError, Any> {
        val url = transaction.getQueryString(ROUTE_REMOTE_URL)
        return Vortex
            .get(url)
            .addFilter(PublicModeFilter)
            .from(transaction.getContext())
    }

    companion object {
        /**
         * Query key that redirect reads, so callers must put the target address under this name.
         */
        val ROUTE_REMOTE_URL = "url"
    }
}
