/*
 * An OkHttp interceptor that lets the request proceed, then copies selected response headers into
 * stored strings through putString and passes custom_dim to pulsarManager. The response itself is
 * returned unchanged. Absent headers are skipped, so previously stored values stay.
 */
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
        headers["token"]?.let { putString("token", it) }
        headers["crm"]?.let { putString("crm", it) }
        headers["langue"]?.let { putString("langue", it) }
        // The two cart headers are stored under different keys, PREF_CART_ITEMS and
        // PREF_CART_TIME.
        headers["cartitems"]?.let { putString("PREF_CART_ITEMS", it) }
        headers["carttime"]?.let { putString("PREF_CART_TIME", it) }
        headers["region"]?.let { putString("region", it) }
        headers["country"]?.let { putString("country", it) }
        headers["ab_home_ordo_predictive"]?.let { putString("ab_home_ordo_predictive", it) }
        headers["ab_list"]?.let { putString("ab_list", it) }
        headers["custom_dim"]?.let { pulsarManager.updateCustomDimensions(it) }
        // Written after every response, even one with no cart headers.
        putLong("CART_LAST_UPDATE", System.currentTimeMillis())
        return response
    }
}
