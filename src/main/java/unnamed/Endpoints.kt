package unnamed

import android.net.Uri

/**
 * The servers' base addresses, set once per process by MobileApplication from the flavour; every
 * Retrofit and ApiClient reads them here.
 */
object Endpoints {
    var baseUri: Uri = Uri.EMPTY
        set(value) { field = pointed(value) }
    var cartUri: Uri = Uri.EMPTY
        set(value) { field = pointed(value) }
    var clientUri: Uri = Uri.EMPTY
        set(value) { field = pointed(value) }
    var catalogUri: Uri = Uri.EMPTY
        set(value) { field = pointed(value) }
    var parametersUri: Uri = Uri.EMPTY
        set(value) { field = pointed(value) }
    var statsUri: Uri = Uri.EMPTY
        set(value) { field = pointed(value) }
    var wapsUri: Uri = Uri.EMPTY
        set(value) { field = pointed(value) }
    var apiPersoUri: Uri = Uri.EMPTY
        set(value) { field = pointed(value) }
    var geoUri: Uri = Uri.EMPTY
        set(value) { field = pointed(value) }

    /**
     * The setting `endpoints.host` (a system property, such as the shop stand-in's address) points
     * every server at that host, each keeping its path; unset, the flavour's addresses stand.
     */
    private fun pointed(uri: Uri): Uri =
        System.getProperty("endpoints.host")?.let { Uri.parse(it.trimEnd('/') + uri.path) } ?: uri
}
