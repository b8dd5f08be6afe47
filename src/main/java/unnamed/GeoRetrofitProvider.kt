package unnamed

import com.zalvirex.showroom.di.ApiModule
import retrofit2.Retrofit

class GeoRetrofitProvider(
    val apiModule: ApiModule,
    val builderProvider: InstanceProvider<Retrofit.Builder>
) : InstanceProvider<Retrofit> {
    /**
     * Each call builds a Retrofit from the supplied builder, pointed at the GEO base URL.
     */
    override fun get(): Retrofit {
        return builderProvider.get()
            .baseUrl(NetworkUrls.GEO.toString())
            .build()
    }
}
