package unnamed

import android.content.Context

/**
 * The headers every API call carries (device, app version, language, session token...), built
 * afresh from the stored preferences on each call.
 */
class RequestFactory(private val context: Context) : ApiRequestFactory() {

    fun buildHeaders(): MutableMap<String, String> = buildRequest(context).requestHeaders.toMutableMap()

    fun headers(): Map<String, String> = buildHeaders()
}
