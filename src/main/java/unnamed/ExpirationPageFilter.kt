/*
 * A Vortex filter that sets the consents-expiration-page boolean extra to true on every
 * transaction it runs on.
 */
package unnamed

import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXTransaction

object ExpirationPageFilter : VXFilter {

    override suspend fun execute(transaction: VXTransaction) {
        transaction.addBooleanExtra("com.zalvirex.showroom.EXTRA_CONSENTS_EXPIRATION_PAGE", true)
    }
}
