package unnamed

import com.zalvirex.showroom.viewmodels.ConnectViewModel
import com.cybevel.core.exposed.models.Config

/**
 * Objet de configuration
 *
 * @constructor
 * Convertit l'objet de configuration en RemoteConfig
 *
 * @param config source
 */
class RemoteConfig(config: Config) {

    val backgroundOnboardingUrl = config.backgroundOnboarding?.url
    val regexRules = config.regex
    /**
     * Absent values fall back to 0, empty collections or false, so callers never handle null for
     * these.
     */
    val cartNotificationsTimer = config.cartNotificationsTimer ?: 0

    init {
        config.irlWapsPage?.toInt()
    }

    val cookiesWhitelist = config.cookiesWhitelist ?: emptyList()
    val webViewLoaderWhitelist = config.webViewLoaderWhitelist ?: emptyList()
    val externalDomains = config.externalDomains ?: emptyList()

    init {
        config.privacyPolicy
        config.faq
    }

    val subscribeInfosLink = config.subscribeInfosLink
    val disableInAuth = config.disableInAuth ?: false
    val disableGoogleMap = config.disableGoogleMap ?: false
    val disableDmpGeoloc = config.disableDmpGeoloc ?: false
    val featureFlags = config.featureFlags ?: emptyMap()

    /** Whether the device data went out under this config; set once the cart screen has sent it. */
    var deviceDataSent = false

    /**
     * defaultValue applies only when the flag key is absent; a stored false stays false.
     */
    fun isFeatureEnabled(feature: String, defaultValue: Boolean): Boolean = featureFlags[feature] ?: defaultValue

    /**
     * Search needs both a connection and either search flag; missing flags count as off.
     */
    fun isSearchEnabled(connection: ConnectViewModel?) = connection != null && (
        isFeatureEnabled("hassearchv1", false) ||
            isFeatureEnabled("hassearchv2", false)
        )
}
