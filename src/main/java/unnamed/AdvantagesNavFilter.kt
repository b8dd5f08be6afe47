/*
 * A navigation filter that marks each transaction passing through it with an account-navigation
 * extra set to "advantages".
 */
package unnamed

import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXTransaction

internal class AdvantagesNavFilter private constructor() : VXFilter {

    override suspend fun execute(transaction: VXTransaction) {
        transaction.addStringExtra("com.zalvirex.showroom.EXTRA_ACCOUNT_NAV", "advantages")
    }

    internal companion object {
        /**
         * The private constructor makes this the only instance.
         */
        @JvmField
        val ADVANTAGES_FILTER: AdvantagesNavFilter = AdvantagesNavFilter()
    }
}
