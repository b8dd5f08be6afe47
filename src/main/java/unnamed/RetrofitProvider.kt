package unnamed

import com.zalvirex.showroom.di.ApiModule
import retrofit2.Retrofit

class RetrofitProvider(
    private val apiModule: ApiModule,
    private val builderProvider: Provider<Retrofit.Builder>
): Provider<Retrofit> {
    override fun get(): Retrofit {
        val builder = builderProvider.get()
        // Each call takes a fresh builder and points it at NetworkUtils.BASE before building.
        builder.baseUrl(NetworkUtils.BASE.toString())
        return builder.build()
    }
}
