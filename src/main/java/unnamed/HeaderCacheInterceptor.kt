package unnamed

import com.zalvirex.showroom.di.ApiModule
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class HeaderCacheInterceptor(private val apiModule: ApiModule) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Stores the session, cart and locale values sent back in the response headers
        val headers = response.headers
        headers["token"]?.let { PreferencesHelper.putString("token", it) }
        headers["crm"]?.let { PreferencesHelper.putString("crm", it) }
        headers["langue"]?.let { PreferencesHelper.putString("langue", it) }
        headers["cartitems"]?.let { PreferencesHelper.putString("PREF_CART_ITEMS", it) }
        headers["carttime"]?.let { PreferencesHelper.putString("PREF_CART_TIME", it) }
        headers["region"]?.let { PreferencesHelper.putString("region", it) }
        headers["country"]?.let { PreferencesHelper.putString("country", it) }
        headers["ab_home_ordo_predictive"]?.let { PreferencesHelper.putString("ab_home_ordo_predictive", it) }
        headers["ab_list"]?.let { PreferencesHelper.putString("ab_list", it) }
        headers["custom_dim"]?.let { AnalyticsHelper.setCustomDimensions(AnalyticsHelper.getInstance(), it) }
        PreferencesHelper.putLong("CART_LAST_UPDATE", System.currentTimeMillis())
        return response
    }
}
