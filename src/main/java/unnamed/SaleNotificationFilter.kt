/*
 * Tags each transaction passing through this Vortex filter with an account-navigation extra whose
 * value is sale_notification.
 */
package unnamed

import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXTransaction

object SaleNotificationFilter : VXFilter {
    override suspend fun execute(transaction: VXTransaction) {
        transaction.addStringExtra(
            "com.zalvirex.showroom.EXTRA_ACCOUNT_NAV",
            "sale_notification"
        )
    }
}
