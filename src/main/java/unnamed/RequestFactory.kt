package unnamed

/**
 * Gives the headers every service call carries (device, app version, language, and the session's
 * token, crm and client number once stored), as ApiRequestFactory's request holds them.
 */
interface RequestFactory {
    fun buildHeaders(): MutableMap<String, String>

    fun headers(): Map<String, String> = buildHeaders()
}
