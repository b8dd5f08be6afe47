/*
 * Navigation filter that copies a "nocache" query flag into a boolean extra.
 */
package unnamed

import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXTransaction

object NoCacheFilter : VXFilter {
    override suspend fun execute(transaction: VXTransaction) {
        // Only the exact string "true" sets the extra; "TRUE", "1" or a missing parameter add
        // nothing.
        if (transaction.query["nocache"] == "true") {
            transaction.addBooleanExtra("nocache", true)
        }
    }
}
