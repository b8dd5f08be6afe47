package unnamed

import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXTransaction

object CopyrightNavFilter : VXFilter {
    override suspend fun execute(transaction: VXTransaction) {
        // Opens the account screen on the copyright page.
        transaction.addStringExtra("com.zalvirex.showroom.EXTRA_ACCOUNT_NAV", "copyright")
    }
}
