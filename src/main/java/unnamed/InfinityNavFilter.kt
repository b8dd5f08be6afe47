package unnamed

import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXTransaction

object InfinityNavFilter : VXFilter {
    override suspend fun execute(transaction: VXTransaction) {
        // Opens the account screen on the infinity page.
        transaction.addStringExtra("com.zalvirex.showroom.EXTRA_ACCOUNT_NAV", "infinity")
    }
}
