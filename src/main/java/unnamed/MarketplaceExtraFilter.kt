/*
 * A Vortex filter that marks each transaction it runs on as a marketplace navigation by adding a
 * true boolean extra.
 */
package unnamed

import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXTransaction

object MarketplaceExtraFilter : VXFilter {
    override suspend fun execute(transaction: VXTransaction) {
        transaction.addBooleanExtra("com.zalvirex.showroom.EXTRA_IS_MARKETPLACE", true)
    }
}
