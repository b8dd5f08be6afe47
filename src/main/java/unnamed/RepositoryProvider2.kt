/*
 * Provider that builds a repository from a service and a RequestFactory, chosen by
 * usecaseParameters: 0 CMS, 1 document, 2 geo, 3 marketplace, 4 stats, 5 subscription, and any
 * other value Waps. Each get call builds a new repository from freshly provided dependencies.
 * serviceProvider is untyped, so the service it returns must match the selected case.
 */
package unnamed

import com.cybevel.core.api.repositories.DocumentRepository
import com.cybevel.core.api.repositories.GeoRepository
import com.cybevel.core.api.repositories.MarketplaceRepository
import com.cybevel.core.api.repositories.SubscriptionRepository
import com.cybevel.core.api.repositories.WapsRepository
import com.cybevel.core.api.services.CmsService
import com.cybevel.core.api.services.DocumentService
import com.cybevel.core.api.services.MarketplaceService
import com.cybevel.core.api.services.StatsService
import com.cybevel.core.api.services.SubscriptionService

import java.util.Objects
import javax.inject.Provider

class RepositoryProvider2(val module: AppModule, val serviceProvider: Provider<*>, val requestFactoryProvider: Provider<RequestFactory>, val usecaseParameters: Int) : Provider<Any?> {
    /**
     * In every branch, the service and request factory are fetched before module is null-checked,
     * so a null module fails only after both providers have run.
     */
    override fun get(): Any {
        return when (usecaseParameters) {
            0 -> {
                // If the provided service is not of the expected type, this cast throws
                // ClassCastException.
                val service = serviceProvider.get() as CmsService
                val requestFactory = requestFactoryProvider.get()
                Objects.requireNonNull(module)
                CmsRepository(service, requestFactory)
            }
            1 -> {
                val service = serviceProvider.get() as DocumentService
                val requestFactory = requestFactoryProvider.get()
                Objects.requireNonNull(module)
                DocumentRepository(service, requestFactory)
            }
            2 -> {
                val service = serviceProvider.get() as GeoAddressApi
                val requestFactory = requestFactoryProvider.get()
                Objects.requireNonNull(module)
                GeoRepository(service, requestFactory)
            }
            3 -> {
                val service = serviceProvider.get() as MarketplaceService
                val requestFactory = requestFactoryProvider.get()
                Objects.requireNonNull(module)
                MarketplaceRepository(service, requestFactory)
            }
            4 -> {
                val service = serviceProvider.get() as StatsService
                val requestFactory = requestFactoryProvider.get()
                Objects.requireNonNull(module)
                StatsRepository(service, requestFactory)
            }
            5 -> {
                val service = serviceProvider.get() as SubscriptionService
                val requestFactory = requestFactoryProvider.get()
                Objects.requireNonNull(module)
                SubscriptionRepository(service, requestFactory)
            }
            else -> {
                val service = serviceProvider.get() as WapsService
                val requestFactory = requestFactoryProvider.get()
                Objects.requireNonNull(module)
                WapsRepository(service, requestFactory)
            }
        }
    }
}
