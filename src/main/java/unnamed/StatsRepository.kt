/*
 * Reports catalog views and product additions to StatsService, each call sending headers built by
 * RequestFactory plus a request map; nothing is cached here.
 */
package unnamed

import com.cybevel.core.api.repositories.BaseRepository
import com.cybevel.core.api.services.StatsService
import kotlin.Pair

class StatsRepository(
    private val statsService: StatsService,
    private val requestFactory: RequestFactory
) : BaseRepository(1) {

    /**
     * Sends the sale id under saleid and discards whatever the service returns.
     */
    suspend fun logCatalog(saleId: String) {
        statsService.logCatalog(requestFactory.buildHeaders(), mutableMapOf("saleid" to saleId))
    }

    suspend fun trackingAddProduct(
        productId: String,
        offerId: String,
        src: Pair<String, String>,
        page: Pair<String, String>,
        bloc: Pair<String, String>
    ): Any {
        // Each Pair becomes a key/value map inside track, so src = ("home", "banner") is sent as
        // track.src = {key: home, value: banner}; the service result is returned as Any.
        return statsService.trackAddProduct(
            requestFactory.buildHeaders(), mutableMapOf(
                "product_id" to productId,
                "offer_id" to offerId, "track" to mapOf(
                    "src" to mapOf("key" to src.first, "value" to src.second.toString()),
                    "page" to mapOf("key" to page.first, "value" to page.second.toString()),
                    "bloc" to mapOf("key" to bloc.first, "value" to bloc.second.toString())
                )
            )
        )
    }
}
