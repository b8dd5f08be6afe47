/*
 * Stamps each transaction that passes through it with the delivery mode "classic".
 */
package unnamed

import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXTransaction

object CartDeliveryModeFilter : VXFilter {
    override suspend fun execute(transaction: VXTransaction) {
        transaction.addStringExtra("com.zalvirex.showroom.EXTRA_EXTRA_DELIVERY_MODE", "classic")
    }
}
