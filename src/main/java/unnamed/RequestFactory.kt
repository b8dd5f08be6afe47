package unnamed

/**
 * The headers every API call carries (device, app version, language, session token...), built
 * afresh from the stored preferences on each call. `RequestFactory(context)` (RequestFactories.kt)
 * gives the one that ApiRequestFactory builds.
 */
interface RequestFactory {

    fun buildHeaders(): MutableMap<String, String>

    fun headers(): Map<String, String> = buildHeaders()
}
