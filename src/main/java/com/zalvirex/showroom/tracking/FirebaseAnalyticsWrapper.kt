/*
 * Forwards the app's tracking calls to Firebase Analytics, turning screens, events, deep links,
 * product interactions, checkout steps, sign-ups, logins and profile changes into logged events
 * and user properties. The Firebase instance is only assigned in start, and every call goes
 * through a safe call on that nullable field, so anything called earlier reaches the superclass
 * but is dropped for Firebase. Most overrides call the superclass first and then build a parameter
 * bundle; product data is turned into Firebase item bundles by the two toBundleArray helpers.
 * Collection is switched by start, stop and consents. updateLocale writes country and language
 * codes into the data layer under the same keys that screen events look for in their parameters.
 */
package com.zalvirex.showroom.tracking

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.cybevel.pulsar.exposed.extensions.sanitize
import com.cybevel.pulsar.exposed.models.LoginType
import com.cybevel.pulsar.exposed.models.PulsarProduct
import com.cybevel.pulsar.exposed.models.Variant
import java.util.Locale
import unnamed.ConfigProvider

/**
 * The name is only handed to the superclass; nothing in this class reads it.
 */
class FirebaseAnalyticsWrapper(name: String = "FirebaseAnalytics") : BaseWrapper(name) {

    // Core-APIs
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Unlike stop, this does not call the superclass; it stores the shared Firebase instance and
     * sets collection to whatever the inherited track flag holds at that moment.
     */
    override fun start(context: Context) {
        firebaseAnalytics = Firebase.analytics.also {
            // Collection follows the wrapper's tracking state
            it.setAnalyticsCollectionEnabled(track)
        }
    }

    override fun stop(context: Context) {
        super.stop(context)
        // The flag is read after super.stop, so Firebase gets whatever value the superclass leaves
        // in track.
        firebaseAnalytics?.setAnalyticsCollectionEnabled(track)
    }

    override fun tag(wrapperName: String, variant: Variant, parameters: Map<String, Any?>) {
        super.tag(wrapperName, variant, parameters)

        // Variant types other than "screen" and "event" log nothing to Firebase and reach only the
        // superclass.
        when (variant.type) {
            "screen" -> {
                // The screen name is sanitized, while country, language_iso and environment are
                // copied only when they are Strings; language_iso is sent under the shorter key
                // "language".
                firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
                    // Firebase
                    param(FirebaseAnalytics.Param.SCREEN_NAME, variant.name.sanitize())
                    // Other
                    (parameters["country"] as? String)?.let { param("country", it) }
                    (parameters["language_iso"] as? String)?.let { param("language", it) }
                    (parameters["environment"] as? String)?.let { param("environment", it) }
                }
            }

            "event" -> {
                // The event name is used as given and is not sanitized; only String arguments are
                // kept, each sanitized. For example, arguments {a="x", b=3} log a single parameter
                // a.
                firebaseAnalytics?.logEvent(variant.name) {
                    variant.arguments
                        .filterValues { it is String }
                        .forEach { (key, value) -> param(key, (value as String).sanitize()) }
                }
            }
        }
    }

    override fun deepLink(uri: Uri) {
        super.deepLink(uri)

        // Each utm_ query parameter is copied without its prefix, and absent ones are left out;
        // for example, ?utm_source=news&utm_medium=mail logs source=news and medium=mail.
        firebaseAnalytics?.logEvent("campaign_details") {
            uri.getQueryParameter("utm_source")?.let { param("source", it) }
            uri.getQueryParameter("utm_medium")?.let { param("medium", it) }
            uri.getQueryParameter("utm_campaign")?.let { param("campaign", it) }
            uri.getQueryParameter("utm_aclid")?.let { param("aclid", it) }
            uri.getQueryParameter("utm_term")?.let { param("term", it) }
            uri.getQueryParameter("utm_content")?.let { param("content", it) }
        }
    }

    override fun selectItem(product: PulsarProduct, itemListId: String?, itemListName: String?, parameters: Map<String, Any?>) {
        super.selectItem(product, itemListId, itemListName, parameters)

        // The extra parameters map is not sent to Firebase here; the item list id and name are
        // added only when non-null, and the product becomes a one-item ITEMS array.
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_ITEM) {
            // Firebase
            itemListId?.let { param(FirebaseAnalytics.Param.ITEM_LIST_ID, it) }
            itemListName?.let { param(FirebaseAnalytics.Param.ITEM_LIST_NAME, it) }
            param(FirebaseAnalytics.Param.ITEMS, product.toBundleArray())

        }
    }

    override fun viewItemList(product: PulsarProduct, itemListId: String?, itemListName: String?, parameters: Map<String, Any?>) {
        super.viewItemList(product, itemListId, itemListName, parameters)

        // Uses the same fields as selectItem, under the view_item_list event.
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST) {
            // Firebase
            itemListId?.let { param(FirebaseAnalytics.Param.ITEM_LIST_ID, it) }
            itemListName?.let { param(FirebaseAnalytics.Param.ITEM_LIST_NAME, it) }
            param(FirebaseAnalytics.Param.ITEMS, product.toBundleArray())
        }
    }

    override fun viewItem(product: PulsarProduct, parameters: Map<String, Any?>) {
        super.viewItem(product, parameters)

        // Only the item array is sent; the extra parameters go to the superclass alone.
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.VIEW_ITEM) {
            // Firebase
            param(FirebaseAnalytics.Param.ITEMS, product.toBundleArray())
        }
    }

    override fun viewItemPhoto(product: PulsarProduct, parameters: Map<String, Any?>) {
        super.viewItemPhoto(product, parameters)

        // Unlike the other product events, this one sends flat product fields rather than an ITEMS
        // array; the index is widened to Long and only the name is sanitized.
        firebaseAnalytics?.logEvent("view_item_photo") {
            // Firebase
            product.index?.let { param("index", it.toLong()) }
            product.saleId?.let { param("sale_id", it) }
            product.saleName?.let { param("sale_name", it) }
            product.id?.let { param("item_id", it) }
            product.name?.let { param("item_name", it.sanitize()) }

            // Extra parameters are added after the product fields, and each non-null value is
            // stringified. A key such as item_id therefore replaces the product value already in
            // the bundle.
            parameters.forEach {
                (key, value) -> value?.let { param(key, value.toString()) }
            }
        }
    }

    override fun addToFavorite(product: PulsarProduct, itemListId: String?, itemListName: String?, parameters: Map<String, Any?>) {
        super.addToFavorite(product, itemListId, itemListName, parameters)

        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST) {
            // Firebase
            itemListId?.let { param(FirebaseAnalytics.Param.ITEM_LIST_ID, it) }
            itemListName?.let { param(FirebaseAnalytics.Param.ITEM_LIST_NAME, it) }
            param(FirebaseAnalytics.Param.ITEMS, product.toBundleArray())
        }
    }

    override fun addToCart(product: PulsarProduct, parameters: Map<String, Any?>) {
        super.addToCart(product, parameters)

        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.ADD_TO_CART) {
            // Firebase
            val sItems: Array<Bundle> = product.toBundleArray()

            param(FirebaseAnalytics.Param.ITEMS, sItems)
        }

        // A second event follows add_to_cart; when saleId is null it is logged with no parameters.
        firebaseAnalytics?.logEvent("panier_0") {
            // Firebase
            product.saleId?.let { param("sale_id", it) }
        }
    }

    override fun checkout(step: Int, products: List<PulsarProduct>, parameters: Map<String, Any?>) {
        super.checkout(step, products, parameters)
        // An empty product list stops here, after the superclass has been called, so no Firebase
        // checkout event is logged.
        if (products.isEmpty()) return

        // Null sale ids are dropped and duplicates are kept; the size of this list chooses between
        // the plain and the "m" events below.
        val sheetConfigList: List<String> = products.mapNotNull { it.saleId }
        // Built once and shared by the step events. checkout_step is one more than step, so step 0
        // sends "1". The value is parsed from its string form: "12.5" gives 12.5, and "abc" gives
        // 0.0.
        val checkoutData = ParametersBuilder().apply {
            // Firebase
            param("checkout_step", (step + 1).toString())
            (parameters["coupon"])?.let { param(FirebaseAnalytics.Param.COUPON, it.toString()) }
            (parameters["currency"])?.let { param(FirebaseAnalytics.Param.CURRENCY, it.toString()) }
            (parameters["value"])?.let { param(FirebaseAnalytics.Param.VALUE, it.toString().toDoubleOrNull() ?: 0.0) }
            (parameters["shipping_tier"])?.let { param(FirebaseAnalytics.Param.SHIPPING_TIER, it.toString()) }
            (parameters["transaction_id"])?.let { param(FirebaseAnalytics.Param.TRANSACTION_ID, it.toString()) }
            (parameters["order_type"])?.let { param("order_type", it.toString()) }

            param(FirebaseAnalytics.Param.ITEMS, products.toBundleArray())
        }

        // Only steps 0, 1, 2 and 4 log to Firebase; step 3 or any other number reaches only the
        // superclass. Step 4 pairs PURCHASE with the panier_5 events.
        when (step) {
            0 -> {
                firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, checkoutData.bundle)
            }
            1 -> {
                (parameters["shipping_tier"])?.let {
                    // checkout_progress is logged only when shipping_tier is present, but the
                    // panier_1 events below are logged either way.
                    firebaseAnalytics?.logEvent("checkout_progress", checkoutData.bundle)
                }

                    // With more than one sale id, each id gets its own "m" event. Otherwise the
                    // list holds zero or one id, so [A,B] gives two panier_1m events, [A] gives
                    // one panier_1 event and [] gives none.
                    if (sheetConfigList.count() > 1) {
                        sheetConfigList.forEach {
                            firebaseAnalytics?.logEvent("panier_1m") {
                                // Firebase
                                param("sale_id", it)
                            }
                        }
                    } else {
                        sheetConfigList.forEach {
                            firebaseAnalytics?.logEvent("panier_1") {
                                // Firebase
                                param("sale_id", it)
                            }
                        }
                    }
            }

            2 -> {
                // Unlike step 1, add_shipping_info is logged without checking for shipping_tier.
                firebaseAnalytics?.logEvent("add_shipping_info", checkoutData.bundle)

                if (sheetConfigList.count() > 1) {
                    sheetConfigList.forEach {
                        firebaseAnalytics?.logEvent("panier_2m") {
                            // Firebase
                            param("sale_id", it)
                        }
                    }
                } else {
                    sheetConfigList.forEach {
                        firebaseAnalytics?.logEvent("panier_2") {
                            // Firebase
                            param("sale_id", it)
                        }
                    }
                }
            }

            4 -> {
                firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.PURCHASE, checkoutData.bundle)

                // Uses the same one-versus-many split as steps 1 and 2.
                if (sheetConfigList.count() > 1) {
                    sheetConfigList.forEach {
                        firebaseAnalytics?.logEvent("panier_5m") {
                            // Firebase
                            param("sale_id", it)
                        }
                    }
                } else {
                    sheetConfigList.forEach {
                        firebaseAnalytics?.logEvent("panier_5") {
                            // Firebase
                            param("sale_id", it)
                        }
                    }
                }
            }
        }
    }

    override fun registration(method: String) {
        super.registration(method)

        // The method string is passed through unchanged as the sign-up method.
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SIGN_UP) {
            // Firebase
            param(FirebaseAnalytics.Param.METHOD, method)
        }
    }

    override fun login(method: String, loginType: LoginType) {
        super.login(method, loginType)

        // Apart from the method, every field is read from the data layer rather than from the
        // arguments, and only String values are sent; loginType is used only by the superclass.
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.LOGIN) {
            // Firebase
            param(FirebaseAnalytics.Param.METHOD, method)

            (getDataLayer("user_id") as? String)?.let { param("user_id", it) }
            (getDataLayer("user_num") as? String)?.let { param("user_num", it) }
            (getDataLayer("rfm") as? String)?.let { param(DL_USER_RFM, it) }
            (getDataLayer("user_sexe") as? String)?.let { param(DL_USER_SEXE, it) }
            (getDataLayer("vip") as? String)?.let { param(DL_USER_VIP, if (it == "True") {"Y"} else {"N"}) }
            (getDataLayer(DL_USER_CLIENT_INFINITY) as? String)?.let { param(DL_USER_CLIENT_INFINITY, it) }
            (getDataLayer("recinsc") as? String)?.let { param(DL_USER_DATE_INSCRIPTION, it) }
            (getDataLayer("reccom") as? String)?.let { param(DL_USER_DERNIERE_COMMANDE, it) }
            (getDataLayer("user_email") as? String)?.let { param(DL_USER_EMAIL, it) }
            (getDataLayer("user_firstname") as? String)?.let { param(DL_USER_FIRSTNAME, it) }
            (getDataLayer("user_lastname") as? String)?.let { param(DL_USER_LASTNAME, it) }
            (getDataLayer("nbCommand12M") as? String)?.let { param(DL_USER_NB_COMMANDE, it) }
            (getDataLayer("employe") as? String)?.let { param(DL_USER_EMPLOYEE, if (it == "True") {"Y"} else {"N"}) }
            (getDataLayer("custom_browsing") as? String)?.let { param(DL_USER_CONSENT_PERSO, it) }
            (getDataLayer("custom_ads") as? String)?.let { param(DL_USER_CONSENT_ADVERTISING, it) }
            (getDataLayer("custom_ux") as? String)?.let { param(DL_USER_CONSENT_ANALYTICS, it) }
            (getDataLayer("custom_geoloc") as? String)?.let { param(DL_USER_CONSENT_GEOLOCATION, it) }
            (getDataLayer("custom_sales") as? String)?.let { param(DL_USER_CONSENT_PERSO_OFFERS, it) }
            (getDataLayer("custom_tactic") as? String)?.let { param(DL_USER_CONSENT_EXCLU, it) }
            (getDataLayer("custom_anim") as? String)?.let { param(DL_USER_CONSENT_BONS_PLANS, it) }
            (getDataLayer("share_partners") as? String)?.let { param(DL_USER_CONSENT_PARTNERS, it) }
        }
    }

    override fun updateProfile(parameters: Map<String, Any?>) {
        super.updateProfile(parameters)
        // Each value is cast with as? String, so a missing or non-String value is passed on as
        // null.
        firebaseAnalytics?.setUserId(parameters["user_id"] as? String)
        firebaseAnalytics?.setUserProperty(DL_USER_RFM, parameters["rfm"] as? String)
        firebaseAnalytics?.setUserProperty(DL_USER_STATUS, parameters["user_status"] as? String)
        firebaseAnalytics?.setUserProperty(DL_USER_CONSENT_PERSO, parameters["custom_browsing"] as? String)
        firebaseAnalytics?.setUserProperty(DL_USER_CONSENT_ADVERTISING, parameters["custom_ads"] as? String)
        firebaseAnalytics?.setUserProperty(DL_USER_CONSENT_ANALYTICS, parameters["custom_ux"] as? String)
        firebaseAnalytics?.setUserProperty(DL_USER_CONSENT_GEOLOCATION, parameters["custom_geoloc"] as? String)
        firebaseAnalytics?.setUserProperty(DL_USER_CONSENT_PERSO_OFFERS, parameters["custom_sales"] as? String)
        firebaseAnalytics?.setUserProperty(DL_USER_CONSENT_EXCLU, parameters["custom_tactic"] as? String)
        firebaseAnalytics?.setUserProperty(DL_USER_CONSENT_BONS_PLANS, parameters["custom_anim"] as? String)
        firebaseAnalytics?.setUserProperty(DL_USER_CONSENT_PARTNERS, parameters["share_partners"] as? String)
    }

    override fun consents(isOptIn: Boolean) {
        super.consents(isOptIn)
        // Sets collection straight from isOptIn, regardless of the track flag that start and stop
        // use.
        firebaseAnalytics?.setAnalyticsCollectionEnabled(isOptIn)
    }

    override fun updateLocale(locale: Locale, context: Context) {
        super.updateLocale(locale, context)
        // The locale argument is only passed to the superclass; the codes come from ConfigProvider
        // for the given context.
        val config = ConfigProvider.currentLanguage(context)
        updateDataLayer("country", config.countryCode)
        updateDataLayer("language_iso", config.langCode)
    }

    /**
     * Converts the product to a single-entry array of Firebase item bundles
     */
    private fun PulsarProduct.toBundleArray(): Array<Bundle> {
        // Keep in step with the list version below, which writes the same keys per product.
        val bundle = Bundle()

        // The index goes under the custom key item_index as a Long; quantity and price are added
        // only when non-null.
        index?.let { bundle.putLong("item_index", it.toLong()) }
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name?.sanitize())
        // A null part is written as the text "null" by the string template, so saleId 12 with no
        // saleName gives "12 - null".
        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, "$saleId - $saleName")
        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, variantName)
        quantity?.let { bundle.putInt(FirebaseAnalytics.Param.QUANTITY, it.toInt()) }
        price?.let { bundle.putDouble(FirebaseAnalytics.Param.PRICE, it.toDouble()) }
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency)

        // Wrapped in a one-element array because the ITEMS parameter takes an array of bundles.
        return arrayOf(bundle)
    }

    /**
     * Converts the products to an array of Firebase item bundles
     */
    private fun List<PulsarProduct>.toBundleArray(): Array<Bundle> = this.map { product ->
        val bundle = Bundle()

        // Products keep their list order, and each bundle carries the same fields as the
        // single-product helper.
        product.index?.let { bundle.putLong("item_index", it.toLong()) }
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.id)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.name?.sanitize())
        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, "${product.saleId} - ${product.saleName}")
        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, product.variantName)
        product.quantity?.let { bundle.putInt(FirebaseAnalytics.Param.QUANTITY, it.toInt()) }
        product.price?.let { bundle.putDouble(FirebaseAnalytics.Param.PRICE, it.toDouble()) }
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, product.currency)

        bundle
    }.toTypedArray()

    /**
     * These serve as Firebase parameter names in login and as user property names in
     * updateProfile.
     */
    companion object {
        const val DL_USER_RFM = "user_rfm"
        const val DL_USER_VIP = "user_vip"
        // This key is used both to read the data layer and as the parameter name in login.
        const val DL_USER_CLIENT_INFINITY = "user_client_infinity"
        const val DL_USER_DATE_INSCRIPTION = "user_date_inscription"
        const val DL_USER_DERNIERE_COMMANDE = "user_derniere_commande"
        const val DL_USER_EMAIL = "user_email"
        const val DL_USER_FIRSTNAME = "user_firstname"
        const val DL_USER_LASTNAME = "user_lastname"
        const val DL_USER_NB_COMMANDE = "user_nb_commande"
        const val DL_USER_SEXE = "user_sexe"
        const val DL_USER_EMPLOYEE = "user_employee"
        const val DL_USER_CONSENT_PERSO = "user_consent_perso"
        const val DL_USER_CONSENT_ADVERTISING = "user_consent_advertising"
        const val DL_USER_CONSENT_ANALYTICS = "user_consent_analytics"
        const val DL_USER_CONSENT_GEOLOCATION = "user_consent_geolocation"
        const val DL_USER_CONSENT_PERSO_OFFERS = "user_consent_persoOffers"
        const val DL_USER_CONSENT_EXCLU = "user_consent_exclu"
        const val DL_USER_CONSENT_BONS_PLANS = "user_consent_bonsPlans"
        const val DL_USER_CONSENT_PARTNERS = "user_consent_partners"
        const val DL_USER_STATUS = "user_status"

        const val DL_METHOD = "method"
        const val DL_CAMPAIGN_DATA = "campaign_data"
    }
}
