package unnamed

import android.content.Context

/**
 * The app's [RequestFactory]: the headers of the request ApiRequestFactory builds (device, app
 * version, language, session token...), read afresh from the stored preferences on each call.
 */
class RequestHeadersProvider(private val context: Context) : ApiRequestFactory(), RequestFactory {

    override fun buildHeaders(): MutableMap<String, String> = buildRequest(context).requestHeaders.toMutableMap()
}
