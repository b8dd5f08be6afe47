/*
 * Sends the app's analytics to Google Analytics screen and event hits, Facebook app events, the
 * tracker returned by getPulsar(), and the DMPHelper and MediarithmicsWrapper calls. Every public
 * analyticsTracker* method goes through sendScreen, which raises a shared screen counter, sets the
 * screen name and sends a hit from getScreenBuilderWithCustomDimensions. That builder reads most
 * custom dimension values from the pulsar data layer, so values written by enableTrackers or
 * setSaleAnalytics show up on later hits until resetSaleAnalytics removes them. enableTrackers and
 * disableTrackers switch the SDKs on or off from the user's consents, and enableTrackers schedules
 * runPendingEvents to replay deferred login and consent tracking. onPurchaseCompleted reports one
 * order to every channel, each under its own consent check.
 */
package com.zalvirex.showroom.tracking

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.analytics.ecommerce.ProductAction
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.getVersionCode
import com.zalvirex.showroom.viewmodels.ConnectViewModel
import com.cybevel.core.exposed.models.Category
import com.cybevel.core.exposed.models.ConsentItem
import com.cybevel.core.exposed.models.Product
import com.cybevel.core.local.models.tracking.CartAnalyticsOrderInfo
import com.cybevel.pulsar.exposed.models.LoginType
import com.cybevel.pulsar.exposed.models.PulsarProduct
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale
import org.joda.time.format.DateTimeFormat
import org.json.JSONArray
import unnamed.AppStateHolder
import unnamed.CryptoUtils
import unnamed.DateFormatter
import unnamed.SaleModel
import unnamed.ConfigProvider
import unnamed.formatToIso
import unnamed.getBoolean
import unnamed.getPulsar
import unnamed.getString
import unnamed.logLoginEvent
import unnamed.logSpentCredits
import unnamed.remove

object SDKTracker {

    const val allProductsFilterListName: String = "Tous les produits"
    const val productsListName: String = "Liste Produits"
    const val cartListName: String = "Panier"
    const val productSearchListName: String = "Moteur de recherche"
    const val productListName: String = "Fiche produit"
    const val PUBLIC_TAG = " - Page Ouverte"

    @JvmStatic
    @Suppress("NAME_SHADOWING")
    fun analyticsEventTracker(category: String?, action: String?, label: String?) {
        // Any exception while building or sending is reported through getPulsar().crash and then
        // swallowed, so a tracking failure never reaches the caller.
        try {
            // The builder already carries the user-level dimensions 12, 28, 34, 37 and 50 and any
            // data-layer custom_dim entries before category and action are set.
            val gaEventBuilder: HitBuilders.EventBuilder = getEventBuilder()
            gaEventBuilder.setCategory(category).setAction(action)
            // A null, empty or whitespace-only label is left off the hit rather than sent blank.
            if (!label.isNullOrBlank()) {
                gaEventBuilder.setLabel(label)
            }
            getTracker()?.send(gaEventBuilder.build())
            // Local hits are dispatched right after the send so the event leaves at once instead
            // of waiting for the periodic dispatch.
            GoogleAnalytics.getInstance(MobileApplication.context).dispatchLocalHits()
        } catch (e: Exception) {
            getPulsar().crash(e)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun analyticsTracker(pageName: String?, campaignData: String? = null) {
        // Uses the user-only builder, so this plain screen hit carries the shared user dimensions
        // and none of the page, product or sale dimensions 1 to 24 and 26.
        sendScreen(pageName) {
            if (campaignData != null) {
                // campaignData is parsed as a URL whose query parameters fill the hit's campaign
                // fields.
                getTracker()?.send(getScreenBuilder().setCampaignParamsFromUrl(campaignData).build())
            } else {
                getTracker()?.send(getScreenBuilder().build())
            }
        }
    }

    @JvmStatic
    fun analyticsTrackerFromProduct(pageName: String?, product: Product?) {
        sendScreen(pageName) {
            getTracker()?.send(getScreenBuilderFromProduct(product).build())
        }
    }

    @JvmStatic
    fun analyticsTrackerFromProductList(pageName: String?, pageNumber: String?, categoryPath: String?, category: Category?) {
        sendScreen(pageName) {
            getTracker()?.send(getScreenBuilderFromProductList(pageNumber, categoryPath, category).build())
        }
    }

    @JvmStatic
    fun analyticsTrackerFromSale(pageName: String?) {
        sendScreen(pageName) {
            getTracker()?.send(getScreenBuilderFromSale().build())
        }
    }

    @JvmStatic
    fun analyticsTrackerFromSearchList(pageName: String?, pageNumber: String?, query: String?) {
        sendScreen(pageName) {
            getTracker()?.send(getScreenBuilderFromSearchList(pageNumber, query).build())
        }
    }

    @JvmStatic
    fun disableTrackers(startup: Boolean = false) {
        // At startup only the Facebook and opt-in switches below are turned off; the pulsar
        // profile is cleared and pulsar stopped only for a later call, such as a consent
        // withdrawal.
        if (!startup) {
            with(MobileApplication.context.pulsar) {
                clearProfile()
                stop()
            }
        }

        FacebookSdk.setAutoLogAppEventsEnabled(false)
        AppEventsLogger.clearUserID()
        MediarithmicsWrapper.setOptin(false)
    }

    @JvmStatic
    fun enableTrackers(user: ConnectViewModel?): ConnectViewModel? {
        // With a null user nothing is changed and null is returned, so callers can chain the
        // result either way.
        if (user != null) {
            val pulsar = MobileApplication.context.pulsar

            // The data layer is filled in three passes (the user's analytics map, the consent
            // flags, then identity fields) before pulsar.start is called with the consent map.
            pulsar.updateDataLayer(user.analytics)

            pulsar.updateDataLayer(
                user.consentSections.takeIf { it.isNotEmpty() }?.let { sections ->
                    val items = sections
                        .fold(mutableListOf<ConsentItem>(), { a, s -> a.addAll(s.items ?: emptyList()); a })

                    items
                        .fold(mutableMapOf<String, String>(), { a, s -> s.typeoptin?.let { a[it] = when { s.optin == true -> "Y"; s.optin == false -> "N"; else -> "not_defined" } }; a })
                        .toMap()
                } ?: emptyMap())

            // user_id and user_num both hold clientNum; user_sexe is "H" only for gender 3 and "F"
            // for every other value. Email, first name and last name go through
            // CryptoUtils.sha1Hex rather than as plain text.
            pulsar.updateDataLayer(
                mapOf(
                    "user_id" to user.clientNum,
                    "user_num" to user.clientNum,
                    "language" to (user.connect.member?.language ?: 0),
                    "user_sexe" to if (user.gender == 3) "H" else "F",
                    "user_email" to CryptoUtils.sha1Hex(user.email),
                    "user_firstname" to CryptoUtils.sha1Hex(user.firstName),
                    "user_lastname" to CryptoUtils.sha1Hex(user.lastName),
                    "dateofbirth" to user.dateOfBirth
                )
            )


            // Each pulsar destination is enabled from one consent check, and GA and
            // FirebaseAnalytics share the custom UX consent.
            pulsar.start(
                consents = mapOf(
                    "NorleNor" to user.hasOptIn("custom_sales"),
                    "GA" to user.hasCustomUxConsent(),
                    "Adjust" to user.hasOptIn("custom_ads"),
                    "FirebaseAnalytics" to user.hasCustomUxConsent()
                )
            )

            // updateProfile runs after start, once the data layer holds the identity fields
            // written above.
            pulsar.updateProfile()

            MediarithmicsWrapper.setOptin((getVersionCode().toString() == "0") && (user.hasOptIn("custom_ads")))

            // Facebook automatic event logging and the user ID follow the custom ads consent, and
            // a user without it has any earlier ID cleared.
            if (user.hasCustomAdsConsent()) {
                FacebookSdk.setAutoLogAppEventsEnabled(true)
                AppEventsLogger.setUserID(user.clientNum)
            } else {
                FacebookSdk.setAutoLogAppEventsEnabled(false)
                AppEventsLogger.clearUserID()
            }
            // Deferred tracking is posted for later rather than run inline, so it runs after this
            // method returns.
            processPendingEvents(user)
        }

        return user
    }

    @JvmStatic
    fun getCustomDimension(key: String): String {
        // A missing data-layer key yields an empty string, never null, which is what the DMPHelper
        // profile calls below receive.
        return (getPulsar().getDataLayer(key))?.toString() ?: ""
    }


    @JvmStatic
    fun getEventBuilder(): HitBuilders.EventBuilder {
        return HitBuilders.EventBuilder().apply {
            // The same sourceinscription value goes into both dimension 12 and dimension 28; each
            // dimension is set only when its data-layer key exists.
            getPulsar().getDataLayer("sourceinscription")?.apply { setCustomDimension(12, "$this") }
            getPulsar().getDataLayer("sourceinscription")?.apply { setCustomDimension(28, "$this") }
            getPulsar().getDataLayer("clientinfinity")?.apply { setCustomDimension(34, "$this") }
            getPulsar().getDataLayer("sexe")?.apply { setCustomDimension(37, "$this") }
            getPulsar().getDataLayer("rfm")?.apply { setCustomDimension(50, "$this") }
            // Dynamic dimensions are added last, so a custom_dim entry with the same index
            // overwrites a fixed one set above.
            addDynamicCustomDimensions(this)
        }
    }

    @JvmStatic
    fun getProductBuilder(product: Product?): com.google.android.gms.analytics.ecommerce.Product {
        // Builds a product with no page number or category path, so only the data-layer and
        // product-derived dimensions are set.
        return getProductBuilder(null, null, product)
    }

    private fun getScreenBuilder(): HitBuilders.ScreenViewBuilder {
        // The last argument true makes the builder skip every page, product and sale dimension and
        // keep only the user-level ones.
        return getScreenBuilderWithCustomDimensions(null, null, null, null, null, null, true)
    }

    @JvmStatic
    fun getScreenBuilderFromAddToCart(cartAddType: String): HitBuilders.ScreenViewBuilder {
        // cartAddType ends up in dimension 11; the other page dimensions still come from the data
        // layer.
        return getScreenBuilderWithCustomDimensions(null, null, null, null, cartAddType, null, false)
    }

    @JvmStatic
    fun getScreenBuilderFromProduct(product: Product?): HitBuilders.ScreenViewBuilder {
        return getScreenBuilderWithCustomDimensions(null, null, null, product, null, null, false)
    }

    @JvmStatic
    fun getScreenBuilderFromProductList(
        pageNumber: String?,
        categoryPath: String?,
        category: Category?
    ): HitBuilders.ScreenViewBuilder {
        return getScreenBuilderWithCustomDimensions(pageNumber, categoryPath, category, null, null, null, false)
    }

    private fun getScreenBuilderFromSale(): HitBuilders.ScreenViewBuilder {
        return getScreenBuilderWithCustomDimensions(null, null, null, null, null, null, false)
    }

    @JvmStatic
    fun getScreenBuilderFromSearchList(pageNumber: String?, query: String?): HitBuilders.ScreenViewBuilder {
        return getScreenBuilderWithCustomDimensions(pageNumber, null, null, null, null, query, false)
    }

    @JvmStatic
    fun getTracker(): Tracker? {
        // May return null, and every send in this object is null-safe, so hits are silently
        // dropped when no tracker is available.
        return GAWrapper.getGaTracker()
    }

    @JvmStatic
    fun onAuthentication(user: ConnectViewModel, isRegistration: Boolean) {
        val context = MobileApplication.context
        // The provider saved at sign-in picks the event flavour, and "email" is assumed when none
        // was saved.
        val lastProvider = getString("PREF_AUTHENTICATION_LAST_PROVIDER_TYPE") ?: "email"

        when {
            isRegistration -> {
                // For a registration, pulsar gets a registration event, and Facebook gets a
                // completed-registration event only when the user has custom ads consent. The
                // method label is "Facebook" only for the provider "facebook" and "Email" for
                // every other provider.
                getPulsar().registration(lastProvider)

                val bundle = Bundle().apply {
                    putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, if (lastProvider == "facebook") "Facebook" else "Email")
                }
                AppEventsLogger.newLogger(context).apply {
                    if (user.hasCustomAdsConsent()) {
                        logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, bundle)
                    }
                }
            }

            // Plain logins log through logLoginEvent with a label string chosen by provider; any
            // consent check is left to that helper.
            lastProvider == "facebook" -> {
                AppEventsLogger.newLogger(context).apply {
                    logLoginEvent(this, user, context.getString(R.string.fb_logger_login_fb))
                }
            }

            else -> {
                AppEventsLogger.newLogger(context).apply {
                    logLoginEvent(this, user, context.getString(R.string.fb_logger_login_base))
                }
            }
        }

        // pulsar.login is sent in all three branches, typed as REGISTRATION or MANUAL_LOGIN.
        getPulsar().login(lastProvider, if (isRegistration) LoginType.REGISTRATION else LoginType.MANUAL_LOGIN)
    }

    // Replays the login and consent tracking that was postponed until the user's consents are known.
    private fun processPendingEvents(user: ConnectViewModel): Boolean {
        // Runs runPendingEvents on the main thread one second later and returns postDelayed's
        // result, true when the task was queued.
        return Handler(Looper.getMainLooper()).postDelayed({ runPendingEvents(user) }, 1000)
    }

    @JvmStatic
    fun resetSaleAnalytics() {
        // After this the sale dimensions read from these keys (4, 6, 7, 8, 18 and 19 on screen
        // hits) are left off until setSaleAnalytics or other writers fill them again.
        getPulsar().removeDataLayer(listOf("sale_status", "sale_id", "sale_name", "ispopupsale", "saleposition", "is24sale"))
    }

    @JvmStatic
    fun sendClientInformations() {
        // Does nothing when no user is connected; any exception from formatting or DMPHelper is
        // reported through crash and swallowed.
        AppStateHolder.currentConnectViewModel()?.run {
            try {
                // Date of birth and the recinsc and reccom data-layer values are reformatted from
                // yyyy-MM-dd HH:mm:ss with formatToIso; an empty or missing value, or a non-String
                // data-layer value, becomes an empty string.
                val dateOfBirthString = dateOfBirth.takeIf { it.isNotEmpty() }?.let {
                    formatToIso(it, "yyyy-MM-dd HH:mm:ss")
                } ?: ""
                val recinscDate = (getPulsar().getDataLayer("recinsc") as? String)?.takeIf { it.isNotEmpty() }?.let {
                    formatToIso(it, "yyyy-MM-dd HH:mm:ss")
                } ?: ""
                val reccomDate = (getPulsar().getDataLayer("reccom") as? String)?.takeIf { it.isNotEmpty() }?.let {
                    formatToIso(it, "yyyy-MM-dd HH:mm:ss")
                } ?: ""

                DMPHelper.setUserProfile(
                    clientNum, consentBinary, getVersionCode(), firstName, lastName, email,
                    dateOfBirthString, getCustomDimension("ach"), getCustomDimension("sexe"),
                    getCustomDimension("PMG"), getCustomDimension("clientinfinity"),
                    getCustomDimension("zipcode"), getCustomDimension("phone"), getCustomDimension("sexe"),
                    recinscDate, getCustomDimension("ca12M"), reccomDate, getCustomDimension("catotal"),
                    getCustomDimension("nbco"), getCustomDimension("nbCommand12M"), "13.18.0"
                )
            } catch (e: Exception) {
                getPulsar().crash(e)
            }
        }
    }

    @JvmStatic
    fun setSaleAnalytics(saleViewModel: SaleModel?) {
        saleViewModel?.run {
            // The sale's analytics map is merged into the data layer first, so the explicit keys
            // written after it take precedence.
            sale.analytics?.apply { getPulsar().updateDataLayer(this) }
            status?.apply { getPulsar().updateDataLayer("sale_status", this) }
            // A sale id of zero is not written, so an earlier sale_id stays in the data layer; a
            // non-zero id is stored as its decimal string.
            sale.id?.toLong()?.takeIf { it != 0L }?.apply { getPulsar().updateDataLayer("sale_id", "$this") }
            name?.apply { getPulsar().updateDataLayer("sale_name", this) }
        }
    }

    internal fun onPurchaseCompleted(context: Context, orderData: CartAnalyticsOrderInfo) {
        // A non-null, non-zero orderId is used as the transaction ID; otherwise orderData.id is
        // used. For example, orderId 0 with id "A12" gives "A12", while orderId 57 gives "57".
        val transactionId = orderData.orderId.takeIf { it != null && it != 0 }?.toString() ?: orderData.id
        // Missing revenue, tax or shipping amounts are sent as 0.0 on the Google Analytics
        // purchase action.
        val transactionAction = ProductAction(ProductAction.ACTION_PURCHASE)
            .setTransactionId(transactionId)
            .setTransactionAffiliation(orderData.clientOrigin)
            .setTransactionRevenue(orderData.total ?: 0.0)
            .setTransactionTax(orderData.tva ?: 0.0)
            .setTransactionShipping(orderData.delivery ?: 0.0)

        // The purchase hit starts from the user-only screen builder, so it carries no page or sale
        // dimensions.
        val builder: HitBuilders.ScreenViewBuilder = getScreenBuilder()
        // Each line item becomes a Google Analytics product whose brand field holds the sale ID; a
        // missing quantity or price is sent as 0.
        orderData.listProducts?.let { listProducts ->
            listProducts.fold(0L) { saleId, product ->
                builder.addProduct(
                    com.google.android.gms.analytics.ecommerce.Product()
                        .setId("${product.productId}")
                        .setName(product.productName)
                        .setBrand("${product.saleId}")
                        .setQuantity(product.quantity ?: 0)
                        .setPrice(product.productPrice ?: 0.0)
                )
                if (saleId == 0L) product.saleId ?: 0L else saleId
            }
        }
        builder.setProductAction(transactionAction)

        val gaTracker = getTracker()
        // The screen name is changed only when tagName is set, and otherwise the tracker keeps the
        // last screen name it was given.
        orderData.tagName?.let { tagName ->
            gaTracker?.setScreenName(tagName)
        }

        gaTracker?.send(builder.build())

        // Product IDs and sale IDs are collected into two JSON string arrays in line-item order
        // for the Facebook purchase parameters; a null product list leaves both as [].
        val products = JSONArray()
        orderData.listProducts?.let {
            it.forEach { listProduct -> products.put("${listProduct.productId}") }
        }

        val sales = JSONArray()
        orderData.listProducts?.let {
            it.forEach { listProduct -> sales.put("${listProduct.saleId}") }
        }

        val bundle = Bundle()
        // "first" is "1" only when isFirstOrder is exactly true; false and null both give "0".
        bundle.putString("first", if (orderData.isFirstOrder == true) "1" else "0")
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product")
        bundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, products.toString())
        // The Facebook currency comes from the current language config, whereas the products sent
        // to DMPHelper use the device locale's currency and the pulsar products use the
        // currency_code string resource.
        bundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, ConfigProvider.currentLanguage(context).currency.currencyCode)
        bundle.putString(AppEventsConstants.EVENT_PARAM_ORDER_ID, transactionId)
        bundle.putString(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, orderData.listProducts?.size?.toString() ?: "0")
        bundle.putString("sale", sales.toString())

        val logger = AppEventsLogger.newLogger(context)
        val orderTotal = BigDecimal.valueOf(orderData.total ?: 0.0)
        val logCurrency = ConfigProvider.currentLanguage(context).currency
        // The Facebook purchase is logged only when a user is connected and has custom ads
        // consent.
        AppStateHolder.currentConnectViewModel()?.apply {
            if (hasCustomAdsConsent()) {
                logger.logPurchase(orderTotal, logCurrency, bundle)
            }
        }

        // On a first order a spent-credits event with the order total is passed to
        // logSpentCredits, reusing the same bundle; a null current user is passed through as is.
        if (orderData.isFirstOrder == true) {
            val fLogger = AppEventsLogger.newLogger(context)
            val fUser = AppStateHolder.currentConnectViewModel()
            logSpentCredits(fLogger, fUser, AppEventsConstants.EVENT_NAME_SPENT_CREDITS, orderData.total ?: 0.0, bundle)
        }

        AppStateHolder.currentConnectViewModel()?.apply {
            // Unlike sendClientInformations, the profile fields here come from the user's own
            // getAnalyticValue rather than the pulsar data layer, and the date fields are
            // formatted without an empty-value guard.
            DMPHelper.transactionConfirmed(
                this.clientNum,
                this.consentBinary,
                getVersionCode(),
                this.firstName,
                this.lastName,
                this.email,
                formatToIso(this.dateOfBirth, "yyyy-MM-dd HH:mm:ss"),
                this.getAnalyticValue("ach"),
                this.getAnalyticValue("sexe"),
                this.getAnalyticValue("PMG"),
                this.getAnalyticValue("clientinfinity"),
                this.getAnalyticValue("zipcode"),
                this.getAnalyticValue("phone"),
                this.getAnalyticValue("sexe"),
                formatToIso(this.getAnalyticValue("recinsc"), "yyyy-MM-dd HH:mm:ss"),
                this.getAnalyticValue("ca12M"),
                formatToIso(this.getAnalyticValue("reccom"), "yyyy-MM-dd HH:mm:ss"),
                this.getAnalyticValue("catotal"),
                this.getAnalyticValue("nbco"),
                this.getAnalyticValue("nbCommand12M"),

                "13.18.0",

                "funnel_panier5",
                orderData.id ?: "",
                "${orderData.total}",
                orderData.listProducts?.size?.toString() ?: "",
                orderData.paymentMean ?: "",
                orderData.deliveryMethod ?: "",
                // Only the first three products are sent
                orderData.listProducts?.take(3)?.map {
                    // Each sent product carries IDs, price and quantity as strings, and null
                    // universe, family or sub-family IDs become empty strings.
                    MediarithmicsProduct().apply {
                        `$id` = "${it.productId}"
                        `$brand` = "${it.saleId}"
                        `$name` = it.productName
                        `$price` = "${it.productPrice}"
                        `$currency` = Currency.getInstance(Locale.getDefault()).getCurrencyCode()
                        `$qty` = "${it.quantity}"
                        `$product_universe_id` = it.universeId ?: ""
                        `$product_family_id` = it.familyId ?: ""
                        `$product_sub_family_id` = it.subFamilyId ?: ""
                    }
                } ?: emptyList()
            )
        }

        getPulsar().unlock()

        // The pulsar checkout gets every line item, not only the first three, and its
        // transaction_id is orderData.id, not the orderId-based ID used for Google Analytics and
        // Facebook.
        getPulsar().checkout(
            4,
            orderData.listProducts?.map {
                PulsarProduct(
                    id = it.productId?.toString(),
                    name = it.productName,
                    brand = it.saleId?.toString(),
                    category = orderData.vpLibelle,
                    qty = it.quantity,
                    price = it.productPrice,
                    currency = context.getString(R.string.currency_code),
                    size = null,
                    discountValue = null,
                    discountType = null
                )
            } ?: emptyList(),
            mapOf(
                "coupon" to null,
                "currency" to ConfigProvider.currentLanguage(context).currency.currencyCode,
                "value" to orderData.total,
                "tax" to orderData.tva,
                "shipping_tier" to orderData.delivery,
                "transaction_id" to orderData.id,
                "order_type" to if (orderData.isFirstOrder == true) "first_purchase" else "rebuy",
                "first_order" to orderData.isFirstOrder,
                "revenue" to orderData.listProducts?.fold(0.0) { a, v -> a + ((v.quantity ?: 0) * (v.productPrice ?: 0.0)) }
            )
        )
    }

    @JvmStatic
    @Suppress("NAME_SHADOWING")
    fun getProductBuilder(
        pageNumber: String?, categoryPath: String?,
        product: Product?
    ): com.google.android.gms.analytics.ecommerce.Product {
        // Fills product-scoped dimensions 2 to 10 the same way the screen builder fills those
        // indices, so a product and the screen it appears on carry matching values.
        return com.google.android.gms.analytics.ecommerce.Product().apply {
            pageNumber?.apply { setCustomDimension(2, this) }
            categoryPath?.apply { setCustomDimension(3, this) }
            getPulsar().getDataLayer("saleposition")?.apply { setCustomDimension(4, "$this") }
            when {
                // An explicit productavailable analytics entry wins over stock; otherwise a
                // product with quantity above 0 gets "oui" and one with 0 or null quantity gets
                // "non". A null product sets no availability dimension.
                product?.analytics?.containsKey("productavailable") == true -> product.analytics
                    ?.let { setCustomDimension(5, it["productavailable"]) }

                product != null -> setCustomDimension(5, if ((product.quantity ?: 0) > 0) "oui" else "non")
            }
            getPulsar().getDataLayer("ispopupsale")?.apply { setCustomDimension(6, "$this") }
            getPulsar().getDataLayer("is24sale")?.apply { setCustomDimension(7, "$this") }
            getPulsar().getDataLayer("sale_status")?.apply { setCustomDimension(8, "$this") }
            // isoutsized and producttype are copied only when the product's analytics map has the
            // key, and the stored value is passed as it is.
            if (product?.analytics?.containsKey("isoutsized") == true) {
                product.analytics?.let { setCustomDimension(9, it["isoutsized"]) }
            }
            if (product?.analytics?.containsKey("producttype") == true) {
                product.analytics?.let { setCustomDimension(10, it["producttype"]) }
            }
        }
    }

    @JvmStatic
    fun getScreenBuilderFromProductList(
        pageNumber: String?,
        categoryPath: String?,
        category: Category?,
        product: Product?
    ): HitBuilders.ScreenViewBuilder {
        // Same as the three-argument overload but also fills the product-derived dimensions 5, 9,
        // 10, 18, 19, 22 and 23.
        return getScreenBuilderWithCustomDimensions(pageNumber, categoryPath, category, product, null, null, false)
    }

    internal fun runPendingEvents(user: ConnectViewModel) {
        // The deferred login is replayed only when the user has set GDPR choices, or has both ads
        // consent and the custom_ads opt-in, and the login flag is stored. The flags are removed
        // afterwards so the replay happens once, and if the checks fail they stay for a later
        // call.
        if ((user.hasSetRgpd || (user.hasCustomAdsConsent() && user.hasOptIn("custom_ads"))) && getBoolean("GDPR_LOGIN_SHOULD_TRACK")) {
            onAuthentication(user, getBoolean("GDPR_LOGIN_IS_REGISTRATION"))
            remove("GDPR_LOGIN_SHOULD_TRACK")
            remove("GDPR_LOGIN_IS_REGISTRATION")
        }
        // The consent-disclaimer screen is sent under its own condition, which needs only UX
        // consent or set GDPR choices.
        if ((user.hasSetRgpd || (user.hasCustomUxConsent())) && getBoolean("GDPR_CONSENTS_DISCLAIMER_SHOULD_TRACK")) {
            analyticsTracker("Inscription / Consentement")
            remove("GDPR_CONSENTS_DISCLAIMER_SHOULD_TRACK")
        }
    }

    @Suppress("NAME_SHADOWING")
    private fun sendScreen(pageName: String?, event: () -> Unit) {
        try {
            // The counter goes up before the hit is built, so the first screen sends 1 in
            // dimension 25, and a hit that later fails still counts.
            screensCounter++
            getTracker()?.setScreenName(pageName)
            event.invoke()
            GoogleAnalytics.getInstance(MobileApplication.context).dispatchLocalHits()
        } catch (e: Exception) {
            getPulsar().crash(e)
        }
    }

    // region "private Methods"
    private val TAG = SDKTracker::class.java.canonicalName

    /**
     * Shared by sendScreen, which increments it, and the screen builder, which reports it; it
     * starts at 0 and nothing shown here resets it.
     */
    private var screensCounter: Int = 0

    /**
     * Reads the data-layer custom_dim map and sets each entry whose key's string form parses as an
     * integer, using the value's string form. For example, {"30"="x", "abc"="y", "31"=null} sets
     * only dimension 30 to "x"; a missing or non-map custom_dim adds nothing.
     */
    private fun addDynamicCustomDimensions(builder: HitBuilders.HitBuilder<*>) {
        (getPulsar().getDataLayer("custom_dim") as? Map<*, *>)?.entries?.forEach { entry ->
            "${entry.key}".toIntOrNull()?.let {
                entry.value?.run { builder.setCustomDimension(it, "$this") }
            }
        }
    }

    @Suppress("NAME_SHADOWING")
    private fun getScreenBuilderWithCustomDimensions(
        pageNumber: String?,
        categoryPath: String?,
        category: Category?,
        product: Product?,
        cartAddType: String?,
        query: String?,
        onlyUserDP: Boolean
    ): HitBuilders.ScreenViewBuilder {
        val builder = HitBuilders.ScreenViewBuilder()
        // Dimensions 1 to 24 and 26 are page, product and sale context and are skipped for
        // user-only hits; everything after this block is set on every screen hit.
        if (!onlyUserDP) {
            (getPulsar().getDataLayer("typeautopromo"))?.apply { builder.setCustomDimension(1, "$this") }
            pageNumber?.apply { builder.setCustomDimension(2, this) }
            categoryPath?.apply { builder.setCustomDimension(3, this) }
            (getPulsar().getDataLayer("saleposition"))?.apply { builder.setCustomDimension(4, "$this") }

            when {
                product?.analytics?.containsKey("productavailable") == true -> product.analytics
                    ?.let { builder.setCustomDimension(5, it["productavailable"]) }

                product != null -> builder.setCustomDimension(5, if ((product.quantity ?: 0) > 0) "oui" else "non")
            }

            (getPulsar().getDataLayer("ispopupsale"))?.apply { builder.setCustomDimension(6, "$this") }
            (getPulsar().getDataLayer("is24sale"))?.apply { builder.setCustomDimension(7, "$this") }
            (getPulsar().getDataLayer("sale_status"))?.apply { builder.setCustomDimension(8, "$this") }

            if (product?.analytics?.containsKey("isoutsized") == true) {
                product.analytics?.let { builder.setCustomDimension(9, it["isoutsized"]) }
            }
            if (product?.analytics?.containsKey("producttype") == true) {
                product.analytics?.let { builder.setCustomDimension(10, it["producttype"]) }
            }

            cartAddType?.apply { builder.setCustomDimension(11, this) }
            (getPulsar().getDataLayer("sourceinscription"))?.apply { builder.setCustomDimension(12, "$this") }
            (getPulsar().getDataLayer("paymentmode"))?.apply { builder.setCustomDimension(13, "$this") }
            (getPulsar().getDataLayer("deliverymode"))?.apply { builder.setCustomDimension(14, "$this") }
            (getPulsar().getDataLayer("oneclick"))?.apply { builder.setCustomDimension(15, "$this") }
            (getPulsar().getDataLayer("simplified_url"))?.apply { builder.setCustomDimension(16, "$this") }
            (getPulsar().getDataLayer("page_type"))?.apply { builder.setCustomDimension(17, "$this") }

            // Dimension 18 prefers the product's own saleName and falls back to the data-layer
            // sale_name only when the product has none or there is no product.
            if (product?.saleName != null) {
                builder.setCustomDimension(18, product.saleName)
            } else if (getPulsar().dataLayer.containsKey("sale_name") == true) {
                builder.setCustomDimension(18, "${getPulsar().getDataLayer("sale_name")}")
            }

            when {
                // With no product, or a product whose saleId is 0, dimension 19 falls back to the
                // data-layer sale_id and is left unset when that key is absent; any other product
                // uses its own saleId.
                product == null || (product.saleId != null && product.saleId == 0L) -> when {
                    getPulsar().dataLayer.containsKey("sale_id") == true ->
                        builder.setCustomDimension(19, "${getPulsar().getDataLayer("sale_id")}")
                }

                else -> builder.setCustomDimension(19, product.saleId.toString())
            }

            category?.label?.apply { builder.setCustomDimension(20, this) }
            // Dimension 21 is skipped only for a category whose id is exactly 0.
            if (category != null && (category.id == null || category.id != 0L)) {
                builder.setCustomDimension(21, category.id.toString())
            }
            product?.id?.apply { builder.setCustomDimension(22, this) }
            product?.name?.apply { builder.setCustomDimension(23, this) }
            query?.apply { builder.setCustomDimension(24, this) }
            (getPulsar().getDataLayer("cart_type"))?.apply { builder.setCustomDimension(26, "$this") }
        }

        // Dimension 25 is left off until sendScreen has counted at least one screen, so builders
        // used outside sendScreen at startup omit it.
        screensCounter.takeIf { it != 0 }?.apply { builder.setCustomDimension(25, "$this") }
        (getPulsar().getDataLayer("sourceinscription"))?.apply { builder.setCustomDimension(28, "$this") }
        (getPulsar().getDataLayer("clientinfinity"))?.apply { builder.setCustomDimension(34, "$this") }
        (getPulsar().getDataLayer("sexe"))?.apply { builder.setCustomDimension(37, "$this") }
        (getPulsar().getDataLayer("user_id"))?.apply { builder.setCustomDimension(47, "$this") }
        (getPulsar().getDataLayer("rfm"))?.apply { builder.setCustomDimension(50, "$this") }
        (getPulsar().getDataLayer("isInDarkMode") as? Boolean).run { if (this == true) "Y" else "N" }
            .apply { builder.setCustomDimension(61, this) }

        (getPulsar().getDataLayer("isInMultiWindowMode") as? Boolean).run { if (this == true) "Y" else "N" }
            .apply { builder.setCustomDimension(63, this) }
        (getPulsar().getDataLayer("deliverymode"))?.apply { builder.setCustomDimension(66, "$this") }
        (getPulsar().getDataLayer("recinsc"))?.apply {
            (this as? String)?.run {
                // A recinsc value in yyyy-MM-dd HH:mm:ss form is cut down to its yyyy-MM-dd part
                // for dimension 67; a parse failure is reported through crash and gives null.
                try {
                    DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(this)?.toDate()
                } catch (e: Throwable) {
                    getPulsar().crash(e)
                    null
                }?.run {
                    DateFormatter.formatDate(this, "yyyy-MM-dd")
                }
            }.let { builder.setCustomDimension(67, it) }
        }

        // Called last so data-layer custom_dim entries can override any fixed index set above.
        addDynamicCustomDimensions(builder)

        return builder
    }
    // endregion
}
