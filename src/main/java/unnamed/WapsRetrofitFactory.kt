package unnamed

import com.zalvirex.showroom.di.ApiModule
import retrofit2.Retrofit

class WapsRetrofitFactory(private val apiModule: ApiModule, private val builderProvider: InstanceProvider<Retrofit.Builder>) : InstanceProvider<Retrofit> {
    /**
     * Passes the provider's builder to the module's waps setup on every call.
     */
    override fun get() = apiModule.wapsRetrofit(builderProvider.get())
}
