package unnamed

import android.net.Uri

/**
 * The servers' base addresses, set once per process by MobileApplication from the flavour; every
 * Retrofit and ApiClient reads them here.
 */
object Endpoints {
    lateinit var baseUri: Uri
    lateinit var cartUri: Uri
    lateinit var clientUri: Uri
    lateinit var catalogUri: Uri
    lateinit var parametersUri: Uri
    lateinit var statsUri: Uri
    lateinit var wapsUri: Uri
    lateinit var apiPersoUri: Uri
    lateinit var geoUri: Uri
}
