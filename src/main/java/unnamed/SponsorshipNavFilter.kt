/*
 * A navigation filter that marks each transaction passing through it with an account-navigation
 * extra set to "sponsorship_detail".
 */
package unnamed

import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXTransaction

internal class SponsorshipNavFilter private constructor() : VXFilter {

    override suspend fun execute(transaction: VXTransaction) {
        transaction.addStringExtra("com.zalvirex.showroom.EXTRA_ACCOUNT_NAV", "sponsorship_detail")
    }

    internal companion object {
        /**
         * The private constructor makes this the only instance.
         */
        @JvmField
        val SPONSORSHIP_FILTER = SponsorshipNavFilter()
    }
}
