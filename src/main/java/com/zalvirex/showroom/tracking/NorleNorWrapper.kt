/*
 * Adapts wrapper callbacks to the NorleNor SDK. start configures it once from a locale-specific
 * configuration, and profile updates set the user id and numeric attributes. "event" variants and
 * checkout steps become logged events, while consent, lock and stop toggle analytics opt-in and
 * in-app display.
 */
package com.zalvirex.showroom.tracking

import android.content.Context
import com.norlenor.NorleNor
import com.zalvirex.showroom.extensions.isTablet
import com.cybevel.pulsar.exposed.extensions.configuration
import com.cybevel.pulsar.exposed.models.PulsarProduct
import com.cybevel.pulsar.exposed.models.Variant

class NorleNorWrapper (name: String = WRAPPER_FOLLOW_ANALYTICS) : BaseWrapper(name) {

    /**
     * Returns early when already initialized, when there is no tracker, or when the current locale
     * has no configuration. In those last two cases initialized(true) is never reached, so a later
     * start tries again.
     */
    override fun start(context: Context) {
        // Pulsar initializing
        if (isInitialized || tracker == null) return

        // Requesting wrapper configuration
        val configuration = tracker!!.configuration(locale) ?: return

        NorleNor.init(context.applicationContext, object : NorleNor.Configuration() {
            override fun getApiKey() =
                when {
                    // Picks the tablet or phone API key by device type, and it is null when that
                    // entry is absent from the configuration.
                    context.isTablet -> configuration.tablet?.apiKey
                    else -> configuration.phone?.apiKey
                }

            override fun isVerbose() = debug
            override fun getOptInAnalyticsDefault() = track
            override fun getOptInNotificationsDefault() = true

            override fun getArchiveInAppMessages() = false
            override fun getArchivePushMessages() = true
        })

        initialized(true)
    }

    /**
     * After the base stop, turns analytics off and removes the user id.
     */
    override fun stop(context: Context) {
        super.stop(context)

        // User anonymous
        NorleNor.setOptInAnalytics(false)
        NorleNor.setUserId(null)
    }

    override fun updateProfile(parameters: Map<String, Any?>) {
        super.updateProfile(parameters)

        // A missing or non-String user id passes null, which clears any previous id.
        NorleNor.setUserId(parameters.get(DL_USER_ID) as? String)

        (parameters.get(DL_LANG) as? Int)?.let {
            // Language is read only as an Int under DL_LANG and stored under the attribute name
            // DL_FA_LANG.
            NorleNor.UserAttributes.setNumber(DL_FA_LANG, it)
        }

        (parameters.get(DL_FA_SALE_FAVORITES_NUMBER) as? Int)?.let {
            NorleNor.UserAttributes.setNumber(DL_FA_SALE_FAVORITES_NUMBER, it)
        }

        (parameters.get(DL_FA_PRODUCTS_FAVORITES_NUMBER) as? Int)?.let {
            NorleNor.UserAttributes.setNumber(DL_FA_PRODUCTS_FAVORITES_NUMBER, it)
        }

        // Name, email, birth date and gender are cleared on every profile update.
        NorleNor.UserAttributes.setFirstName(null)
        NorleNor.UserAttributes.setLastName(null)
        NorleNor.UserAttributes.setEmail(null)
        NorleNor.UserAttributes.setDateOfBirth(null)
        NorleNor.UserAttributes.setGender(null as NorleNor.Gender?)
    }

    override fun tag(
        wrapperName: String,
        variant: Variant,
        parameters: Map<String, Any?>
    ) {
        super.tag(wrapperName, variant, parameters)

        val arguments = variant.arguments.mapValues { (_, value) -> value?.toString() }

        // Only "event" variants are forwarded, and other types are ignored.
        when (variant.type) {
            "event" -> {
                when {
                    arguments.isEmpty() -> NorleNor.logEvent(variant.name)
                    // Arguments {"single": "42"} log the event with the single value "42", while
                    // {"id": "42"} goes through the map form.
                    arguments.size == 1 && arguments.containsKey("single") -> NorleNor.logEvent(
                        variant.name, arguments["single"]
                    )
                    else -> NorleNor.logEvent(variant.name, arguments)
                }
            }
            else -> {/** Out of scope */ }
        }
    }

    override fun checkout(step: Int, products: List<PulsarProduct>, parameters: Map<String, Any?>) {
        super.checkout(step, products, parameters)

        // Steps 0, 1, 2 and 4 map to fixed event names, and any other step logs nothing.
        when (step) {
            0 -> {
                if (parameters.containsKey("cart_not_empty")) {
                    // Logs only when the key is present. The value is stringified, so true gives
                    // "true" and a null value gives "null".
                    NorleNor.logEvent("purchase_0_basket", parameters["cart_not_empty"].toString())
                }
            }
            1 -> NorleNor.logEvent("purchase_1_delivery")
            2 -> NorleNor.logEvent("purchase_2_payement")
            4 -> NorleNor.logEvent("purchase_4_confirmation")
        }
    }

    override fun lock() {
        super.lock()
        NorleNor.InApp.pauseCampaignDisplay()
    }

    override fun unlock() {
        super.unlock()
        NorleNor.InApp.resumeCampaignDisplay()
    }

    override fun consents(isOptIn: Boolean) {
        super.consents(isOptIn)

        NorleNor.setOptInAnalytics(isOptIn)
    }

    companion object {
        const val DL_FA_LANG = "langue_inscription"
        const val DL_FA_SALE_FAVORITES_NUMBER = "nb_fav_ventes"
        const val DL_FA_PRODUCTS_FAVORITES_NUMBER = "nb_fav_produits"
    }
}
