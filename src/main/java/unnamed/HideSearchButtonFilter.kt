package unnamed

import com.cybevel.vortex.exposed.VXFilter
import com.cybevel.vortex.exposed.VXTransaction

/**
 * [VXFilter] used to hide the search button.
 */
object HideSearchButtonFilter : VXFilter {
    override suspend fun execute(transaction: VXTransaction) {
        // Always sets the show-search-button extra to false, so the search button stays hidden.
        transaction.addBooleanExtra("com.zalvirex.showroom.EXTRA_SHOW_SEARCH_BUTTON", false)
    }
}
