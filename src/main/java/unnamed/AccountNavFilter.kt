/*
 * Routing filter that adds the string extra "account" under a fixed key to each transaction.
 */
package unnamed

import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXTransaction

object AccountNavFilter : VXFilter {
    override suspend fun execute(transaction: VXTransaction) {
        transaction.addStringExtra("com.zalvirex.showroom.EXTRA_ACCOUNT_NAV", "account")
    }
}
