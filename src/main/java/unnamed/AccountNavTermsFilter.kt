/*
 * Navigation filter that tags every transaction it runs on with an account-navigation extra whose
 * value is "terms".
 */
package unnamed

import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXTransaction

object AccountNavTermsFilter : VXFilter {
    override suspend fun execute(transaction: VXTransaction) {
        transaction.addStringExtra("com.zalvirex.showroom.EXTRA_ACCOUNT_NAV", "terms")
    }
}
