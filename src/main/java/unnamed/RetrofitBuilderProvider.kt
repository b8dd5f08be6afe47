/*
 * Supplies a new Retrofit.Builder on each get call, preset with the OkHttpClient taken from
 * clientProvider and a Moshi converter; the base URL and any other settings are left to the
 * caller.
 */
package unnamed

import com.zalvirex.showroom.di.ApiModule
import java.util.Objects
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import javax.inject.Provider

class RetrofitBuilderProvider(
        val module: ApiModule,
        val clientProvider: Provider<OkHttpClient>
) : Provider<Retrofit.Builder> {

    override fun get(): Retrofit.Builder {
        val client = clientProvider.get()
        Objects.requireNonNull(module)
        return Retrofit.Builder()
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create())
    }

}
