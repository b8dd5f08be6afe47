/*
 * Builds one of several API objects chosen by providerId, a fresh one on each get() call, since
 * nothing is cached here. For ids 0–6 and 9–12 and above, the wrapped provider's value is cast to
 * Retrofit and a service interface is created from it. For ids 7 and 8 the same provider must
 * instead yield the MobileApplication. Id 7 builds an OkHttpClient with timeouts from apiModule, a
 * disk cache and two interceptors. Id 8 wraps the application in a RequestFactory. If the
 * provider's value does not match what the id expects, the cast throws ClassCastException.
 */
package unnamed

import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.di.ApiModule
import com.cybevel.core.api.services.CartService
import com.cybevel.core.api.services.CatalogService
import com.cybevel.core.api.services.ClientService
import com.cybevel.core.api.services.CmsService
import com.cybevel.core.api.services.DocumentService
import com.cybevel.core.api.services.MarketplaceService
import com.cybevel.core.api.services.SettingsService
import com.cybevel.core.api.services.StatsService
import com.cybevel.core.api.services.SubscriptionService
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit
import javax.inject.Provider

class ApiServiceProvider(
    private val apiModule: ApiModule,
    private val retrofitProvider: Provider<*>,
    private val providerId: Int,
) : Provider<Any> {

    /**
     * The result is typed Any, so the caller must cast it to the service or client that matches
     * providerId.
     */
    override fun get(): Any {
        return when (providerId) {
            0 -> {
                val retrofit = retrofitProvider.get() as Retrofit
                (retrofit.create(CartService::class.java))
            }
            1 -> {
                val retrofit = retrofitProvider.get() as Retrofit
                (retrofit.create(CatalogService::class.java))
            }
            2 -> {
                val retrofit = retrofitProvider.get() as Retrofit
                (retrofit.create(ClientService::class.java))
            }
            3 -> {
                val retrofit = retrofitProvider.get() as Retrofit
                (retrofit.create(CmsService::class.java))
            }
            4 -> {
                val retrofit = retrofitProvider.get() as Retrofit
                (retrofit.create(DocumentService::class.java))
            }
            5 -> {
                val retrofit = retrofitProvider.get() as Retrofit
                (retrofit.create(GeoAddressApi::class.java))
            }
            6 -> {
                val retrofit = retrofitProvider.get() as Retrofit
                (retrofit.create(MarketplaceService::class.java))
            }
            7 -> {
                // For this id the wrapped provider has to return the application, not a Retrofit
                // instance.
                val mobileApplication = retrofitProvider.get() as MobileApplication

                val builder = OkHttpClient.Builder()
                // The same apiModule timeout, read as seconds, is used for connect, read and
                // write.
                builder.connectTimeout(apiModule.getTimeout().toLong(), TimeUnit.SECONDS)
                builder.readTimeout(apiModule.getTimeout().toLong(), TimeUnit.SECONDS)
                builder.writeTimeout(apiModule.getTimeout().toLong(), TimeUnit.SECONDS)

                val cacheDir = mobileApplication.getCacheDir()
                // Caps the response cache in the app's cache directory at 5242880 bytes.
                builder.cache(Cache(cacheDir, 5242880L))
                // Application interceptors run in the order added, so LogInterceptor is called
                // before HeaderCacheInterceptor.
                builder.addInterceptor(LogInterceptor())
                builder.addInterceptor(HeaderCacheInterceptor(apiModule))

                var okhttp = builder.build()

                // Drop the first logging interceptor from the built client, if any.
                val it = okhttp.interceptors.iterator()
                while (true) {
                    if (!it.hasNext()) {
                        break
                    }
                    val interceptor = it.next()
                    if (interceptor is HttpLoggingInterceptor) {
                        // The built client's interceptor list can't be changed, so a builder
                        // copied from the client is edited and rebuilt instead.
                        val rebuilt = okhttp.newBuilder()
                        rebuilt.interceptors().remove(interceptor)
                        okhttp = rebuilt.build()
                        // Stops after the first match, so at most one interceptor is removed and
                        // the iteration over the old client's list ends.
                        break
                    }
                }

                (okhttp)
            }
            8 -> {
                val mobileApplication = retrofitProvider.get() as MobileApplication

                (RequestFactory(mobileApplication))
            }
            9 -> {
                val retrofit = retrofitProvider.get() as Retrofit
                (retrofit.create(SettingsService::class.java))
            }
            10 -> {
                val retrofit = retrofitProvider.get() as Retrofit
                (retrofit.create(StatsService::class.java))
            }
            11 -> {
                val retrofit = retrofitProvider.get() as Retrofit
                (retrofit.create(SubscriptionService::class.java))
            }
            else -> {
                val retrofit = retrofitProvider.get() as Retrofit
                (retrofit.create(WapsService::class.java))
            }
        }
    }

}
