/*
 * Provides a Retrofit instance built from a fresh builder with the geo endpoint as its base URL.
 */
package unnamed

import com.zalvirex.showroom.di.ApiModule
import retrofit2.Retrofit
import javax.inject.Provider

class GeoRetrofitProvider(
    val apiModule: ApiModule,
    val builderProvider: Provider<Retrofit.Builder>
) : Provider<Retrofit> {
    override fun get(): Retrofit {
        return builderProvider.get()
            .baseUrl(Endpoints.geoUri.toString())
            .build()
    }
}
