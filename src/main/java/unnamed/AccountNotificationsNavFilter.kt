/*
 * Filter that adds a string extra to the transaction, selecting the notifications entry of account
 * navigation.
 */
package unnamed

import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXTransaction

object AccountNotificationsNavFilter : VXFilter {
    override suspend fun execute(transaction: VXTransaction) {
        transaction.addStringExtra("com.zalvirex.showroom.EXTRA_ACCOUNT_NAV", "notifications")
    }
}
