/*
 * Filter that adds a string extra to the transaction, selecting the personal infos entry of
 * account navigation.
 */
package unnamed

import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXTransaction

object AccountPersonalInfosNavFilter : VXFilter {
    override suspend fun execute(transaction: VXTransaction) {
        transaction.addStringExtra("com.zalvirex.showroom.EXTRA_ACCOUNT_NAV", "personal_infos")
    }
}
