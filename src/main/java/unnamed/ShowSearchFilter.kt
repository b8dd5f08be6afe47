/*
 * Routing filter that adds a true boolean extra for showing the search button to each transaction.
 */
package unnamed

import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXTransaction

object ShowSearchFilter : VXFilter {
    override suspend fun execute(transaction: VXTransaction) {
        transaction.addBooleanExtra("com.zalvirex.showroom.EXTRA_SHOW_SEARCH_BUTTON", true)
    }
}
