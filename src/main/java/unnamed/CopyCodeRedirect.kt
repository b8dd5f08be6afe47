/*
 * Copies the transaction's code query value to the clipboard, then forwards to the in-app message
 * route with a formatted confirmation string and a snackbar flag, returning that route's promise.
 */
package unnamed

import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.copyToClipboard
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXRedirect
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.Vortex
import org.jdeferred.Promise

class CopyCodeRedirect(val application: MobileApplication) : VXRedirect {
    override suspend fun redirect(data: VXTransaction): Promise<VXTransaction, VXError, Any> {
        val code = data.getQueryString("code")
        application.copyToClipboard("code", code)
        // The confirmation string embeds the copied code itself.
        val message = application.getString(R.string.snackbar_copy_code, code)
        return Vortex.get(application.getString(R.string.ROUTE_SRP_APP_MESSAGE) + "?message=" + message + "&nav=snackbar")
            .from(data.context)
    }
}
