/*
 * Vortex filter that turns an issaldi query parameter into a boolean extra on the transaction.
 */
package unnamed

import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXTransaction

object SaldiQueryFilter : VXFilter {
    override suspend fun execute(transaction: VXTransaction) {
        if (transaction.query.isNotEmpty()) {
            // Only the exact string "true" counts; "TRUE", "1" or a missing key add no extra.
            if (transaction.query["issaldi"] == "true")
                transaction.addBooleanExtra("isSaldi", true)
        }
    }
}
