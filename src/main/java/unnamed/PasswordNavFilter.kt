/*
 * Marks each transaction it executes with one fixed string extra whose value is "password".
 */
package unnamed

import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXTransaction

object PasswordNavFilter : VXFilter {

    private const val EXTRA_ACCOUNT_NAV = "com.zalvirex.showroom.EXTRA_ACCOUNT_NAV"
    override suspend fun execute(transaction: VXTransaction) {
        // Nothing is read from the transaction first, so every call writes the same key and value.
        transaction.addStringExtra(EXTRA_ACCOUNT_NAV, "password")
    }
}
