/*
 * Logs a catalog through the stats service by loading that call into the given cache policy and
 * running it with the policy's own strategy.
 */
package unnamed

import com.cybevel.core.api.services.StatsService
import com.cybevel.core.common.CachePolicy

class StatsRepository(
    private val statsService: StatsService,
    private val requestFactory: RequestFactory
) : BaseRepository(1) {
    suspend fun logCatalog(
        catalogId: String,
        cachePolicy: CachePolicy<Unit> = CachePolicy(false)
    ) {
        cachePolicy.setRequest { statsService.logCatalog(catalogId) }
        cachePolicy.execute(cachePolicy.strategy)
    }
}
