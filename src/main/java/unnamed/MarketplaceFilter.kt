/*
 * A Vortex filter that marks each transaction as marketplace by adding a true boolean extra and a
 * marketplace delivery-mode extra.
 */
package unnamed

import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXTransaction

object MarketplaceFilter : VXFilter {
	override suspend fun execute(transaction: VXTransaction) {
		transaction.addBooleanExtra("com.zalvirex.showroom.EXTRA_IS_MARKETPLACE", true)
		transaction.addStringExtra("com.zalvirex.showroom.EXTRA_EXTRA_DELIVERY_MODE", "marketplace")
	}
}
