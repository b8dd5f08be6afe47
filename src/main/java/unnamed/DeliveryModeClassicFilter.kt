/*
 * Filter that adds a string extra to the transaction, choosing the classic delivery mode.
 */
package unnamed

import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXTransaction

object DeliveryModeClassicFilter : VXFilter {
    override suspend fun execute(transaction: VXTransaction) {
        transaction.addStringExtra("com.zalvirex.showroom.EXTRA_EXTRA_DELIVERY_MODE", "classic")
    }
}
