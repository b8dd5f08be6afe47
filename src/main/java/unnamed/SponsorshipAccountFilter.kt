/*
 * A Vortex filter that sets the account navigation extra to the string sponsorship on every
 * transaction it runs on.
 */
package unnamed

import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXTransaction

object SponsorshipAccountFilter : VXFilter {

    override suspend fun execute(transaction: VXTransaction) {
        transaction.addStringExtra("com.zalvirex.showroom.EXTRA_ACCOUNT_NAV", "sponsorship")
    }
}
