/*
 * A Vortex filter that logs the user out through the security provider and marks the transaction
 * with a logout extra. When the query's flush value reads as true, it also sets intent flags on
 * the bundle and adds a flush extra.
 */
package unnamed

import com.zalvirex.showroom.MobileApplication
import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXTransaction

class LogoutFilter(val application: MobileApplication) : VXFilter {
    override suspend fun execute(transaction: VXTransaction) {
        (application.appComponent as DaggerAppComponent).securityProvider.get().logout()

        transaction.addBooleanExtra("com.zalvirex.showroom.EXTRA_LOGOUT", true)

        // toBoolean gives false for null and for any text other than "true" in any letter case, so
        // only flush=true clears the stack.
        if ((transaction.query["flush"] as String?).toBoolean()) {
            // Clean intent stack
            transaction.vxBundle.setFlags(268484608)

            transaction.addBooleanExtra("com.zalvirex.showroom.EXTRA_FLUSH", true)
        }
    }
}
