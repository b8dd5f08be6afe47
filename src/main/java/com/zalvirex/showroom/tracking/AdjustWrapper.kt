/*
 * Connects the app's tracking calls from BaseWrapper to the Adjust SDK. Each override calls super
 * first and then reports to Adjust. start configures and launches Adjust once, using the tracker
 * configuration for the current locale. Later calls set its enabled and offline state from the
 * wrapper's start and track flags, or from consent. Profile data goes into session partner
 * parameters until logout clears them. Login, registration, deep links, list and item views, cart
 * adds, checkout steps and "event" tags each send an AdjustEvent with a fixed token.
 */
package com.zalvirex.showroom.tracking

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.extensions.isTablet
import com.cybevel.pulsar.exposed.extensions.configuration
import com.cybevel.pulsar.exposed.models.LoginType
import com.cybevel.pulsar.exposed.models.PulsarProduct
import com.cybevel.pulsar.exposed.models.Variant
import java.util.Locale
import unnamed.ConfigProvider

/**
 * The application is kept so deepLink can pass it to Adjust.appWillOpenUrl.
 */
class AdjustWrapper(val application: MobileApplication, name: String = "Adjust") :
    BaseWrapper(name) {
    override fun start(context: Context) {
        // initialized(true) is reached only when both tracker and its locale configuration are
        // non-null; otherwise a later start call tries again.
        if (!isInitialized) {
            tracker?.apply {
                configuration(locale)?.apply {
                    // The token comes from the tablet or the phone config, depending on the
                    // device, and is null if that config is absent.
                    val token = when {
                        context.isTablet -> tablet?.appToken
                        else -> phone?.appToken
                    }

                    val environment = when {
                        debug -> AdjustConfig.ENVIRONMENT_SANDBOX
                        else -> AdjustConfig.ENVIRONMENT_PRODUCTION
                    }
                    // Last argument allows the SUPRESS log level
                    val config = AdjustConfig(context, token, environment, true)
                    config.setLogLevel(if (debug) LogLevel.VERBOSE else LogLevel.SUPRESS)
                    // Events are buffered only in production; sandbox (debug) builds send each
                    // event at once.
                    config.setEventBufferingEnabled(environment == AdjustConfig.ENVIRONMENT_PRODUCTION)

                    Adjust.onCreate(config)
                    // Note : Enables/disables tracking
                    Adjust.setEnabled(start)
                    // Note : Enables/disables sending (in offline mode)
                    Adjust.setOfflineMode(!track)
                    initialized(true)
                }
            }
        }
    }

    /**
     * After super.stop, Adjust's offline mode and enabled state are set again from the track and
     * start flags.
     */
    override fun stop(context: Context) {
        super.stop(context)
        Adjust.setOfflineMode(!track)
        Adjust.setEnabled(start)
    }

    override fun onPause(activity: Activity) {
        super.onPause(activity)
        Adjust.onPause()
    }

    override fun onResume(activity: Activity) {
        super.onResume(activity)
        Adjust.onResume()
    }

    /**
     * Only the data layer gets the country and language codes of the current configuration; Adjust
     * itself is not reconfigured here.
     */
    override fun updateLocale(locale: Locale, context: Context) {
        super.updateLocale(locale, context)
        val configuration = ConfigProvider.currentLanguage(context)
        updateDataLayer("country", configuration.countryCode)
        updateDataLayer("language_iso", configuration.langCode)
    }

    /**
     * Opting in makes Adjust online and enabled; opting out makes it offline and disabled.
     */
    override fun consents(isOptIn: Boolean) {
        super.consents(isOptIn)
        // Note : Enables/disables sending (in offline mode)
        Adjust.setOfflineMode(!isOptIn)
        Adjust.setEnabled(isOptIn)
        // Measurement consent is reported only when the "fromUser" flag is set. The flag is
        // removed first, so one user choice sends it once.
        if (getDataLayer("fromUser") == true) {
            removeDataLayer("fromUser")
            Adjust.trackMeasurementConsent(isOptIn)
        }
    }

    override fun updateProfile(parameters: Map<String, Any?>) {
        super.updateProfile(parameters)
        // Every key is always sent, with a missing or null value as an empty string; for example,
        // a map without "vip" adds vip="".
        listOf(
            "ca12M",
            "catotal",
            "clientinfinity",
            "derniereconnexionap",
            "derniereconnexionmo",
            "derniereconnexionw",
            "employe",
            "nbCommand12M",
            "rfm",
            "sexe",
            "vip"
        ).forEach { key ->
            val value = "${parameters[key] ?: ""}"
            Adjust.addSessionPartnerParameter(key, value)
        }

        // A user without a CRM segment is sent as "prospect".
        val segment = "${parameters["crm_segment"] ?: "prospect"}"
        Adjust.addSessionPartnerParameter("crm_segment", segment)
        Adjust.addSessionPartnerParameter("user_id", parameters["user_id"]?.toString())
        // The country is lowercased, so "FR" is sent as "fr"; a missing country passes null.
        Adjust.addSessionPartnerParameter("country", parameters["country"]?.toString()?.lowercase())
    }

    override fun registration(method: String) {
        super.registration(method)
        Adjust.trackEvent(AdjustEvent("kholnj"))
    }

    override fun login(method: String, loginType: LoginType) {
        super.login(method, loginType)
        // Automatic logins are skipped, so only explicit logins produce the event.
        if (loginType == LoginType.AUTOLOGIN) return
        Adjust.trackEvent(AdjustEvent("8b1vks"))
    }

    override fun logout() {
        super.logout()
        // Clears the partner parameters added by updateProfile, along with the callback
        // parameters.
        Adjust.resetSessionPartnerParameters()
        Adjust.resetSessionCallbackParameters()
    }

    override fun deepLink(uri: Uri) {
        super.deepLink(uri)
        Adjust.trackEvent(AdjustEvent("dpbwuw"))
        Adjust.appWillOpenUrl(uri, application)
    }

    override fun viewList(
        products: List<PulsarProduct>,
        itemListId: String?,
        itemListName: String?,
        parameters: Map<String, Any?>
    ) {
        super.viewList(products, itemListId, itemListName, parameters)
        Adjust.trackEvent(AdjustEvent("28yh79"))
    }

    override fun viewItem(
        product: PulsarProduct,
        parameters: Map<String, Any?>
    ) {
        super.viewItem(product, parameters)
        val event = AdjustEvent("gypi1q")
        event.addCallbackParameter("product_id", product.id)
        Adjust.trackEvent(event)
    }

    override fun addToCart(
        product: PulsarProduct,
        parameters: Map<String, Any?>
    ) {
        super.addToCart(product, parameters)
        val event = AdjustEvent("qq9o03")
        event.addCallbackParameter("product_ID", product.id)
        Adjust.trackEvent(event)
    }

    override fun checkout(step: Int, products: List<PulsarProduct>, parameters: Map<String, Any?>) {
        super.checkout(step, products, parameters)
        // Only steps 0 and 4 report anything; every other step sends no Adjust event.
        when (step) {
            0 -> Adjust.trackEvent(AdjustEvent("i1uh4o"))
            4 -> {
                val segment = "${parameters["value"]}"
                // Revenue falls back to 0.0 when it is missing or is not a Double; for example, an
                // Int 12 is read as 0.0.
                val revenue = parameters["revenue"] as? Double ?: 0.0
                val currency = parameters["currency"] as? String
                val transactionID = parameters["transaction_id"] as? String

                // A first order sends this extra event and then the regular purchase event below,
                // so it yields two events with the same revenue and order id.
                if (parameters["first_order"] as? Boolean == true) {
                    AdjustEvent("tnujzw").apply {
                        setRevenue(revenue, currency)
                        // The order id is set only when transaction_id is a String.
                        transactionID?.apply { setOrderId(this) }
                        addPartnerParameter("value", segment)
                        Adjust.trackEvent(this)
                    }
                }

                AdjustEvent("j4zxsh").apply {
                    setRevenue(revenue, currency)
                    transactionID?.apply { setOrderId(this) }
                    addPartnerParameter("value", segment)
                    Adjust.trackEvent(this)
                }
            }
        }
    }

    override fun tag(wrapperName: String, variant: Variant, parameters: Map<String, Any?>) {
        super.tag(wrapperName, variant, parameters)
        // Only variants of type "event" are forwarded, and the variant's name is used as the
        // Adjust event token.
        if (variant.type == "event") Adjust.trackEvent(AdjustEvent(variant.name))
    }
}
