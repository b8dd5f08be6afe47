/*
 * A Vortex redirect that replaces any transaction with navigation to the app's message route. It
 * starts from the transaction's context, passes the original transaction along, and returns that
 * navigation's promise.
 */
package unnamed

import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXRedirect
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.Vortex
import org.jdeferred.Promise

class MessageRedirect(val application: MobileApplication) : VXRedirect {
	override suspend fun redirect(transaction: VXTransaction): Promise<VXTransaction, VXError, Any> =
		Vortex.get(application.getString(R.string.ROUTE_SRP_APP_MESSAGE)).from(transaction.context, transaction)
}
