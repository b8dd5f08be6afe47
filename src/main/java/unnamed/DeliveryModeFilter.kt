/*
 * Adds a delivery-mode string extra with the value classic to each transaction passing through
 * this Vortex filter.
 */
package unnamed

import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXTransaction

object DeliveryModeFilter : VXFilter {
    override suspend fun execute(transaction: VXTransaction) {
        transaction.addStringExtra(
            "com.zalvirex.showroom.EXTRA_EXTRA_DELIVERY_MODE",
            "classic"
        )
    }
}
