package unnamed

import android.content.Context

/**
 * The app's RequestFactory: the headers of ApiRequestFactory's request for [context].
 */
fun RequestFactory(context: Context): RequestFactory = object : ApiRequestFactory(), RequestFactory {
    override fun buildHeaders(): MutableMap<String, String> = buildRequest(context).requestHeaders.toMutableMap()
}
