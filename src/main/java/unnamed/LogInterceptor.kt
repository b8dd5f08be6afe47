/*
 * Logs each request URL through pulsarManager, then proceeds with the request unchanged.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        chain.call().request().url.toString().let {
            pulsarManager.log(it)
        }

        return chain.proceed(chain.request())
    }
}
