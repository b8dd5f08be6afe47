package unnamed

import com.zalvirex.showroom.activity.AutologinComponent
import com.zalvirex.showroom.androidviewmodels.ProductsAndroidViewModel
import com.zalvirex.showroom.androidviewmodels.SaleFavoritesAndroidViewModel
import com.zalvirex.showroom.androidviewmodels.SaleSubscribeAndroidViewModel
import com.zalvirex.showroom.tracking.BPWrapper
import com.cybevel.core.api.repositories.CartRepository
import com.cybevel.core.api.repositories.CatalogRepository
import com.cybevel.core.api.repositories.ClientRepository
import com.cybevel.core.api.repositories.DocumentRepository
import com.cybevel.core.api.repositories.GeoRepository
import com.cybevel.core.api.repositories.MarketplaceRepository
import com.cybevel.core.api.repositories.ProfileRepository
import com.cybevel.core.api.repositories.SalesRepository
import com.cybevel.core.api.repositories.SettingsRepository
import com.cybevel.core.api.repositories.SubscriptionRepository
import com.cybevel.core.api.repositories.WapsRepository
import com.cybevel.pulsar.exposed.Pulsar
import javax.inject.Provider

/**
 * The application's dependency graph (AppModule, ApiModule, DatabaseModule), built once by
 * MobileApplication through [DaggerAppComponent]. Every provider of a scoped binding hands out the
 * same instance.
 */
interface AppComponent {
    val pulsarProvider: Provider<Pulsar>
    val autologinProvider: Provider<AutologinComponent>
    val clientRepositoryProvider: Provider<ClientRepository>
    val catalogRepositoryProvider: Provider<CatalogRepository>
    val settingsRepositoryProvider: Provider<SettingsRepository>
    val cartRepositoryProvider: Provider<CartRepository>
    val wapsRepositoryProvider: Provider<WapsRepository>
    val salesRepositoryProvider: Provider<SalesRepository>
    val profileRepositoryProvider: Provider<ProfileRepository>
    val geoRepositoryProvider: Provider<GeoRepository>
    val marketplaceRepositoryProvider: Provider<MarketplaceRepository>
    val documentRepositoryProvider: Provider<DocumentRepository>
    val subscriptionRepositoryProvider: Provider<SubscriptionRepository>
    val cmsRepositoryProvider: Provider<CmsRepository>
    val statsRepositoryProvider: Provider<StatsRepository>
    val inboxRepositoryProvider: Provider<PushTokenManager>
    // the orders widget's table
    val storageProvider: Provider<WidgetDao>
    // the session: login, saved user, logout
    val securityProvider: Provider<ConnectListener>

    fun inject(bpWrapper: BPWrapper)

    fun inject(viewModel: ProductsAndroidViewModel)

    fun inject(viewModel: SaleFavoritesAndroidViewModel)

    fun inject(viewModel: SaleSubscribeAndroidViewModel)
}
