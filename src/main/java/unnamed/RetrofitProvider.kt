package unnamed

import com.zalvirex.showroom.di.ApiModule
import retrofit2.Retrofit
import javax.inject.Provider

class RetrofitProvider(
    private val apiModule: ApiModule,
    private val builderProvider: Provider<Retrofit.Builder>
): Provider<Retrofit> {
    override fun get(): Retrofit {
        val builder = builderProvider.get()
        // Each call takes a fresh builder and points it at Endpoints.baseUri before building.
        builder.baseUrl(Endpoints.baseUri.toString())
        return builder.build()
    }
}
