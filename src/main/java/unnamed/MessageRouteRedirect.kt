package unnamed

import android.app.Application
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXRedirect
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.Vortex
import org.jdeferred.Promise

class MessageRouteRedirect(private val application: Application) : VXRedirect {
    /**
     * Shows the "message" query value: as a snackbar when nav=snackbar (the error route), else in
     * the message bottom sheet. The query goes along with the transaction.
     */
    override suspend fun redirect(transaction: VXTransaction): Promise<VXTransaction, VXError, Any> {
        val route = if (transaction.query["nav"] == "snackbar") R.string.ROUTE_SRP_APP_ERROR
        else R.string.ROUTE_SRP_APP_MESSAGE_BOTTOM_SHEET
        return Vortex.get(application.getString(route)).from(transaction.context, transaction)
    }
}
