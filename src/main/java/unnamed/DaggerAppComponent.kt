package unnamed

import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.activity.AutologinComponent
import com.zalvirex.showroom.androidviewmodels.ProductsAndroidViewModel
import com.zalvirex.showroom.androidviewmodels.SaleFavoritesAndroidViewModel
import com.zalvirex.showroom.androidviewmodels.SaleSubscribeAndroidViewModel
import com.zalvirex.showroom.di.ApiModule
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
import com.cybevel.core.api.services.CartService
import com.cybevel.core.api.services.CatalogService
import com.cybevel.core.api.services.ClientService
import com.cybevel.core.api.services.SettingsService
import com.cybevel.pulsar.exposed.Pulsar
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The component as Dagger generates it for [AppComponent]: one provider per binding, the scoped
 * ones (everything but the services) memoised, wired from the factories in this package.
 */
class DaggerAppComponent private constructor(
    appModule: AppModule,
    apiModule: ApiModule,
    databaseModule: DatabaseModule
) : AppComponent {

    private val applicationProvider: Provider<MobileApplication> =
        scoped(Provider { appModule.provideApplication() })
    private val cartListenerProvider: Provider<CartListener> =
        scoped(typed(ApplicationProviderFactory(appModule, applicationProvider, 0)))
    private val notifierProvider: Provider<ConfigListener> =
        scoped(typed(ApplicationProviderFactory(appModule, applicationProvider, 1)))
    override val securityProvider: Provider<ConnectListener> =
        scoped(typed(ApplicationProviderFactory(appModule, applicationProvider, 2)))

    override val pulsarProvider: Provider<Pulsar> =
        scoped(Provider { Pulsar(applicationProvider.get(), "tagmanager.json", false) })

    // network
    private val okHttpClientProvider: Provider<OkHttpClient> =
        scoped(typed(ApiServiceProvider(apiModule, applicationProvider, 7)))
    private val requestFactoryProvider: Provider<RequestFactory> =
        scoped(typed(ApiServiceProvider(apiModule, applicationProvider, 8)))
    private val retrofitBuilderProvider: Provider<Retrofit.Builder> =
        RetrofitBuilderProvider(apiModule, okHttpClientProvider)
    private val retrofitProvider: Provider<Retrofit> =
        scoped(RetrofitProvider(apiModule, retrofitBuilderProvider))
    private val geoRetrofitProvider: Provider<Retrofit> =
        scoped(GeoRetrofitProvider(apiModule, retrofitBuilderProvider))
    private val wapsRetrofitProvider: Provider<Retrofit> =
        scoped(WapsRetrofitFactory(apiModule, retrofitBuilderProvider))

    private val cartServiceProvider = ApiServiceProvider(apiModule, retrofitProvider, 0)
    private val catalogServiceProvider = ApiServiceProvider(apiModule, retrofitProvider, 1)
    private val clientServiceProvider = ApiServiceProvider(apiModule, retrofitProvider, 2)
    private val cmsServiceProvider = ApiServiceProvider(apiModule, retrofitProvider, 3)
    private val documentServiceProvider = ApiServiceProvider(apiModule, retrofitProvider, 4)
    private val geoServiceProvider = ApiServiceProvider(apiModule, geoRetrofitProvider, 5)
    private val marketplaceServiceProvider = ApiServiceProvider(apiModule, retrofitProvider, 6)
    private val settingsServiceProvider = ApiServiceProvider(apiModule, retrofitProvider, 9)
    private val statsServiceProvider = ApiServiceProvider(apiModule, retrofitProvider, 10)
    private val subscriptionServiceProvider = ApiServiceProvider(apiModule, retrofitProvider, 11)
    private val wapsServiceProvider = ApiServiceProvider(apiModule, wapsRetrofitProvider, 12)

    // databases
    private val coreDatabaseProvider = scoped(DatabaseProvider(databaseModule, applicationProvider, 1))
    private val catalogDaoProvider: Provider<CatalogDao> =
        scoped(typed(DatabaseProvider(databaseModule, coreDatabaseProvider, 0)))
    private val widgetDatabaseProvider = scoped(DatabaseProvider(databaseModule, applicationProvider, 2))
    override val storageProvider: Provider<WidgetDao> =
        scoped(typed(DatabaseProvider(databaseModule, widgetDatabaseProvider, 3)))

    // repositories
    override val settingsRepositoryProvider: Provider<SettingsRepository> = scoped(Provider {
        SettingsRepository(settingsServiceProvider.get() as SettingsService, requestFactoryProvider.get(), notifierProvider.get())
    })
    override val clientRepositoryProvider: Provider<ClientRepository> = scoped(Provider {
        ClientRepository(clientServiceProvider.get() as ClientService, requestFactoryProvider.get(), securityProvider.get())
    })
    override val catalogRepositoryProvider: Provider<CatalogRepository> = scoped(Provider {
        CatalogRepository(catalogServiceProvider.get() as CatalogService, requestFactoryProvider.get(), catalogDaoProvider.get())
    })
    override val cartRepositoryProvider: Provider<CartRepository> = scoped(Provider {
        CartRepository(cartServiceProvider.get() as CartService, requestFactoryProvider.get(), cartListenerProvider.get())
    })
    override val salesRepositoryProvider: Provider<SalesRepository> = scoped(Provider {
        SalesRepository(catalogServiceProvider.get() as CatalogService, requestFactoryProvider.get(), catalogDaoProvider.get())
    })
    override val profileRepositoryProvider: Provider<ProfileRepository> = scoped(Provider {
        ProfileRepository(clientServiceProvider.get() as ClientService, requestFactoryProvider.get())
    })
    override val cmsRepositoryProvider: Provider<CmsRepository> =
        scoped(typed(RepositoryProvider2(appModule, cmsServiceProvider, requestFactoryProvider, 0)))
    override val documentRepositoryProvider: Provider<DocumentRepository> =
        scoped(typed(RepositoryProvider2(appModule, documentServiceProvider, requestFactoryProvider, 1)))
    override val geoRepositoryProvider: Provider<GeoRepository> =
        scoped(typed(RepositoryProvider2(appModule, geoServiceProvider, requestFactoryProvider, 2)))
    override val marketplaceRepositoryProvider: Provider<MarketplaceRepository> =
        scoped(typed(RepositoryProvider2(appModule, marketplaceServiceProvider, requestFactoryProvider, 3)))
    override val statsRepositoryProvider: Provider<StatsRepository> =
        scoped(typed(RepositoryProvider2(appModule, statsServiceProvider, requestFactoryProvider, 4)))
    override val subscriptionRepositoryProvider: Provider<SubscriptionRepository> =
        scoped(typed(RepositoryProvider2(appModule, subscriptionServiceProvider, requestFactoryProvider, 5)))
    override val wapsRepositoryProvider: Provider<WapsRepository> =
        scoped(typed(RepositoryProvider2(appModule, wapsServiceProvider, requestFactoryProvider, 6)))
    override val inboxRepositoryProvider: Provider<PushTokenManager> = scoped(Provider { PushTokenManager() })

    override val autologinProvider: Provider<AutologinComponent> = scoped(Provider {
        appModule.provideAutologin(applicationProvider.get(), clientRepositoryProvider.get(), settingsRepositoryProvider.get())
    })

    override fun inject(bpWrapper: BPWrapper) {
        bpWrapper.statRepository = statsRepositoryProvider.get()
    }

    override fun inject(viewModel: ProductsAndroidViewModel) {
        viewModel.catalogRepository = catalogRepositoryProvider.get()
        viewModel.wapsRepository = wapsRepositoryProvider.get()
        viewModel.clientRepository = clientRepositoryProvider.get()
        viewModel.statsRepository = statsRepositoryProvider.get()
    }

    override fun inject(viewModel: SaleFavoritesAndroidViewModel) {
        viewModel.catalogRepository = catalogRepositoryProvider.get()
        viewModel.clientRepository = clientRepositoryProvider.get()
    }

    override fun inject(viewModel: SaleSubscribeAndroidViewModel) {
        viewModel.clientRepository = clientRepositoryProvider.get()
    }

    class Builder internal constructor() {
        private var appModule: AppModule? = null
        private var apiModule: ApiModule? = null
        private var databaseModule: DatabaseModule? = null

        fun appModule(appModule: AppModule): Builder = apply { this.appModule = appModule }

        fun apiModule(apiModule: ApiModule): Builder = apply { this.apiModule = apiModule }

        fun databaseModule(databaseModule: DatabaseModule): Builder = apply { this.databaseModule = databaseModule }

        fun build(): AppComponent {
            val appModule = checkNotNull(appModule) { "AppModule must be set" }
            return DaggerAppComponent(appModule, apiModule ?: ApiModule(), databaseModule ?: DatabaseModule())
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()

        /** The factories hand out Any; the binding fixes the type. */
        @Suppress("UNCHECKED_CAST")
        private fun <T> typed(provider: Provider<*>): Provider<T> = provider as Provider<T>

        /** Dagger's DoubleCheck: the first get() builds the instance, every later one returns it. */
        private fun <T> scoped(delegate: Provider<T>): Provider<T> = object : Provider<T> {
            @Volatile
            private var instance: Any? = UNINITIALIZED

            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                var result = instance
                if (result === UNINITIALIZED) {
                    synchronized(this) {
                        result = instance
                        if (result === UNINITIALIZED) {
                            result = delegate.get()
                            instance = result
                        }
                    }
                }
                return result as T
            }
        }

        private val UNINITIALIZED = Any()
    }
}
