/*
 * A javax.inject Provider that builds the waps Retrofit instance through ApiModule. It uses a
 * fresh Retrofit.Builder from builderProvider on every get call.
 */
package unnamed

import com.zalvirex.showroom.di.ApiModule
import retrofit2.Retrofit
import javax.inject.Provider

class WapsRetrofitFactory(private val apiModule: ApiModule, private val builderProvider: Provider<Retrofit.Builder>) : Provider<Retrofit> {
    override fun get() = apiModule.wapsRetrofit(builderProvider.get())
}
