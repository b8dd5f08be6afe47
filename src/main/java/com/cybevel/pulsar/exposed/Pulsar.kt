package com.cybevel.pulsar.exposed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.preference.PreferenceManager
import com.cybevel.pulsar.exposed.extensions.canTrack
import com.cybevel.pulsar.exposed.extensions.eachMapAsync
import com.cybevel.pulsar.exposed.extensions.eachMapBlocking
import com.cybevel.pulsar.exposed.extensions.filterNotNullValues
import com.cybevel.pulsar.exposed.extensions.formatWithParameters
import com.cybevel.pulsar.exposed.models.LoginType
import com.cybevel.pulsar.exposed.models.Manager
import com.cybevel.pulsar.exposed.models.PulsarProduct
import com.cybevel.pulsar.exposed.models.Tag
import com.cybevel.pulsar.exposed.models.Tracker
import com.cybevel.pulsar.exposed.models.Variant
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.PulsarDispatchers
import unnamed.debugLog

/**
 * The core entity of Pulsar SDK for Android.
 *
 * Usage: create a single instance of this entity for a fixed life-cycle such as Application, Singleton or any helper your project use
 *
 * @param application the system application
 * @param fileName the manager configuration file name
 */
class Pulsar(
    internal val application: Application,
    fileName: String,
    logEnable: Boolean = false,
) {

    /**
     * Configuration manager built from the given file name
     */
    private val manager: Manager? by lazy(ParseManagerLambda(fileName, this))
    /**
     * The default shared preferences hold the persisted first-open flags read by init.
     */
    private val preferences: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(application) }

    /**
     * Both maps start empty. register and tag only look them up, so calls made before they are
     * filled find nothing.
     */
    internal var trackers: Map<String, Tracker> = emptyMap()
    internal var tags: Map<String, Tag> = emptyMap()

    /**
     * Volatile makes a reassigned map reference visible across threads. The map is concurrent
     * because register(wrappers) puts the wrappers from parallel coroutines.
     */
    @Volatile
    internal var wrappers: MutableMap<String, Wrapper> = ConcurrentHashMap()

    /**
     * ConcurrentHashMap rejects null keys and values, which is why both updateDataLayer overloads
     * drop null values before writing. The same instance is handed to every registered wrapper, so
     * wrappers see later updates and removals.
     */
    private val _dataLayer: ConcurrentHashMap<String, Any> = ConcurrentHashMap()

    /**
     * Loading blocks the constructing thread until LoadAll returns. When the manager is null,
     * nothing is loaded here and trackers and tags stay empty, so every register call is ignored
     * and every tag lookup misses.
     */
    init {
        // Loads the manager configuration, blocking until it is done
        manager?.also {
            runBlocking(PulsarDispatchers.background) {
                LoadAll(it)
            }
        }
    }

    /**
     * Data Layer is a custom map shared with the wrappers.
     * Append, update and remove keys through specific method [updateDataLayer] and [removeDataLayer]
     */
    val dataLayer: Map<String, Any> get() = _dataLayer

    /**
     * Let's you track a product added into your customer cart
     *
     * ```
     * pulsar.addToCart(product = product, parameters = emptyMap())
     * ```
     *
     * @param product entity description which fills globals and specific parameters for each tracker
     * @param parameters final parameters appended to the event
     */
    fun addToCart(product: PulsarProduct, parameters: Map<String, Any?> = mapOf<String, Any?>()) {
        wrappers.eachMapAsync(TrackProductWrapper(product, parameters.filterNotNullValues()))
    }

    /**
     * Let's you track a product added to the favorites
     *
     * ```
     * pulsar.addToFavorite(product = product, parameters = emptyMap())
     * ```
     * @param product the product you want track
     * @param parameters final parameters appended to the event
     */
    fun addToFavorite(
        product: PulsarProduct,
        itemListId: String? = null,
        itemListName: String? = null,
        parameters: Map<String, Any?> = mapOf<String, Any?>()
    ) {
        wrappers.eachMapAsync(TrackProductEventWrapper(product, itemListId, itemListName, parameters.filterNotNullValues()))
    }

    /**
     * Tracks a step of the checkout with its products
     *
     * @param step the step number identifier of your checkout path
     * @param products the products of the checkout
     * @param parameters final parameters appended to the event
     */
    fun checkout(
        step: Int,
        products: List<PulsarProduct> = emptyList(),
        parameters: Map<String, Any?> = mapOf<String, Any?>()
    ) {
        wrappers.eachMapAsync(TrackProductListWrapper(step, products, parameters.filterNotNullValues()))
    }

    /**
     * Let's you clear all keys and values inserted into the internal data layer
     *
     * ```
     * pulsar.clearDataLayer()
     * ```
     */
    fun clearDataLayer() {
        _dataLayer.clear()
        debugLog("The data layer has been cleared")
    }

    /**
     * Clears the internal data layer, then updates the profile of the started wrappers
     */
    fun clearProfile() {
        // The data layer is cleared first, so the started wrappers receive an empty profile.
        clearDataLayer()
        wrappers.eachMapBlocking {
            // Only started wrappers receive the profile update.
            if (it.start) {
                debugLog("Update '${it.name}' wrapper profile")
                it.updateProfile(dataLayer)
            }
        }
    }

    /**
     * Forwards a throwable to all wrappers
     *
     * ```
     * pulsar.crash(throwable = RuntimeException())
     * ```
     *
     * @param throwable kotlin/java default throwable errors
     */
    fun crash(throwable: Throwable) {
        wrappers.eachMapAsync(LogWrapperCrash(throwable))
    }

    /**
     * Forwards an incoming deep link to all wrappers
     *
     * ```
     * pulsar.deepLink(uri = uri)
     * ```
     *
     * @param uri deep link incoming object
     */
    fun deepLink(uri: Uri) {
        wrappers.eachMapAsync(TrackUriWrapper(uri))
    }

    /**
     * Let's you automatically start the wrappers allowed to start.
     * Each of them is notified of its first open once, then of its open.
     *
     * ```
     * class App: Application() {
     *      override fun onCreate() {
     *          super.onCreate()
     *
     *          pulsar.init()
     *     }
     * }
     * ```
     *
     * @see [Wrapper.onFirstOpen], [Wrapper.onOpen]
     */
    fun init() {
        wrappers.eachMapAsync {
            // Wrappers whose start flag is false are skipped entirely, including the first-open
            // and open notifications.
            if (it.start) {
                debugLog("'${it.name}' wrapper will start automatically")
                it.start(application)
                // The first-open flag is stored per wrapper name under "<name>_first_open" and
                // reads as false when absent, so onFirstOpen fires once per install for each name;
                // renaming a wrapper makes it fire again.
                if (!preferences.getBoolean("${it.name}_first_open", false)) {
                    val edit = preferences.edit()
                    debugLog("'${it.name}' first open")
                    // onFirstOpen runs before the flag is written, so if it throws, the flag stays
                    // unset and the next init calls onFirstOpen again.
                    it.onFirstOpen(application)
                    edit.putBoolean("${it.name}_first_open", true)
                    // apply updates the in-memory preferences at once and writes to disk
                    // asynchronously, so a second init in the same process already sees the flag.
                    edit.apply()
                }
                it.onOpen(application)
            }
        }
    }

    /**
     * Forwards a key and value to all wrappers
     *
     * ```
     * pulsar.key(key = "code_entered", value = "123456")
     * ```
     *
     * @param key describes the internal Pulsar event key
     * @param value describes the internal Pulsar event value
     */
    fun key(key: String, value: Any) {
        wrappers.eachMapAsync(AddKeyLambda(key, value))
    }

    /**
     * Locks all registered wrappers
     *
     * ```
     * pulsar.lock()
     * ```
     */
    fun lock() {
        // The names are copied to a list so the lock covers the wrappers registered at this
        // moment.
        lock(wrappers.keys.toList())
    }

    /**
     * Forwards a log tag to all wrappers
     *
     * ```
     * pulsar.log(tag = "Pulsar Engine")
     * ```
     */
    fun log(tag: String) {
        wrappers.eachMapAsync(LogLambda(tag))
    }

    /**
     * Let's you track the user login
     *
     * ```
     * pulsar.login(method = "mail", loginType = loginType)
     * ```
     *
     * @param method the login method
     * @param loginType the login type
     */
    fun login(
        method: String,
        loginType: LoginType
    ) {
        wrappers.eachMapAsync(TrackLoginLambda(method, loginType))
    }

    /**
     * Let's you track the logout of the current user
     *
     * ```
     * pulsar.logout()
     * ```
     */
    fun logout() {
        wrappers.eachMapAsync(TrackWrapperLambda)
    }

    /**
     * Let's track whenever the user leave the [activity] (optional)
     *
     * ```
     * class HomeActivity : AppCompatActivity() {
     *
     *      override fun onResume() {
     *          super.onResume()
     *          pulsar.onResume(activity = this)
     *      }
     *
     *      override fun onPause() {
     *          super.onPause()
     *          pulsar.onPause(activity = this)
     *      }
     * }
     * ```
     *
     * @param activity provide current activity to adjust wrapper behaviours
     * @see [Pulsar.onResume]
     */
    fun onPause(activity: Activity) {
        wrappers.eachMapAsync(PauseLifecycleLambda(activity))
    }

    /**
     * Let's track whenever the user enter in the [activity]  (optional)
     *
     * ```
     * class HomeActivity : AppCompatActivity() {
     *
     *      override fun onResume() {
     *          super.onResume()
     *          pulsar.onResume(activity = this)
     *      }
     *
     *      override fun onPause() {
     *          super.onPause()
     *          pulsar.onPause(activity = this)
     *      }
     * }
     * ```
     *
     * @param activity provide current activity to adjust wrapper behaviours
     * @see [Pulsar.onPause]
     */
    fun onResume(activity: Activity) {
        wrappers.eachMapAsync(ResumeLifecycleLambda(activity))
    }

    /**
     * Inject wrapper inside internal pulsar SDK to track your data.
     * The wrapper is only registered when a tracker of the same name exists.
     *
     * ```
     * pulsar.register(wrapper = wrapper)
     * ```
     *
     * @see [Wrapper.name]
     * @param wrapper a wrapper whose name matches a tracker of the manager
     * @param locale the locale given to the wrapper
     * @see [Pulsar.wrapper]
     */
    fun register(
        wrapper: Wrapper,
        locale: Locale = Locale.getDefault()
    ): Pulsar {
        // A wrapper is registered only when the trackers map has an entry with its name. Otherwise
        // nothing changes and this Pulsar is still returned, so chained calls keep working.
        trackers[wrapper.name]?.also {
            debugLog("Register tracker: ${it.name}")
            wrapper.tracker = it
            wrapper.locale = locale
            // This shares the live data layer map with the wrapper, so data layer changes made
            // through Pulsar are visible to it.
            wrapper.pulsarDataLayer = _dataLayer
            // The GDPR flags of the tracker become the wrapper defaults. init, updateProfile and
            // clearProfile act only on wrappers whose start flag is true.
            wrapper.start = it.GDPRStartBeforeConsent
            wrapper.track = it.GDPRTrackBeforeConsent
            wrapper.forward = it.GDPRForwardConsent
            // The key is the tracker name, which equals wrapper.name here. Registering a second
            // wrapper with the same name replaces the first.
            wrappers[it.name] = wrapper
        } ?: "There is no tracker with the name '${wrapper.name}' in the tracker list".let { }
        return this
    }

    /**
     * Inject a list of wrappers inside internal pulsar SDK to track your data
     *
     * ```
     * pulsar.register(wrappers = listOf(firstWrapper, secondWrapper))
     * ```
     *
     * @see [Wrapper.name]
     * @param wrappers wrappers whose names match trackers of the manager
     * @see [Pulsar.wrapper]
     */
    fun register(
        wrappers: List<Wrapper>,
        locale: Locale = Locale.getDefault()
    ): Unit = runBlocking(PulsarDispatchers.background) {
        // Registration runs on the background dispatcher while the calling thread blocks until it
        // completes.
        registerAll(this@Pulsar, wrappers, locale)
    }

    /**
     * Tracks a user registration
     *
     * ```
     * pulsar.registration(method = "Mail Registration Page")
     * ```
     */
    fun registration(method: String) {
        wrappers.eachMapAsync(TrackNamedLambda(method))
    }

    /**
     * To remove a key/value data you appended to the data layer
     *
     * ```
     * pulsar.updateDataLayer(key = "transaction", value = id)
     * pulsar.removeDataLayer(key = "transaction")
     * ```
     *
     * @param key describes the internal Pulsar event key
     * @return the value associated with key or null
     * @see [Pulsar.dataLayer]
     */
    fun removeDataLayer(key: String) = _dataLayer
        .remove(key)
        ?.also { debugLog("Remove '$key' from the data layer") }

    /**
     * Let's you track a product removed from your customer cart
     *
     * ```
     * pulsar.removeFromCart(product = product, parameters = emptyMap())
     * ```
     * @param product the product which you want remove from the customer cart
     * @param parameters final parameters appended to the event
     */
    fun removeFromCart(
        product: PulsarProduct,
        parameters: Map<String, Any?> = mapOf<String, Any?>()
    ) {
        wrappers.eachMapAsync(TrackProductEventLambda(product, parameters.filterNotNullValues()))
    }

    /**
     * Tracks the selection of a product from an item list.
     * The list itself is tracked with [viewItemList]
     *
     * ```
     * pulsar.selectItem(product = product, parameters = mapOf("value" to "featured_brands"))
     * ```
     *
     * @param product the selected product
     * @param parameters final parameters appended to the event
     */
    fun selectItem(
        product: PulsarProduct,
        itemListId: String? = null,
        itemListName: String? = null,
        parameters: Map<String, Any?> = mapOf<String, Any?>()
    ) {
        wrappers.eachMapAsync(TrackProductNamedLambda(product, itemListId, itemListName, parameters.filterNotNullValues()))
    }

    /**
     * Starts the given wrappers with the given consents.
     *
     * ```
     * pulsar.start()
     * ```
     *
     * @param context intent context, per default is the general pulsar application instance declared on constructor
     * @param wrappers custom list of wrappers you want start
     * @param consents consents given to the wrappers
     */
    fun start(
        context: Context = application,
        wrappers: List<String> = this.wrappers.keys.toList(),
        consents: Map<String, Boolean> = emptyMap()
    ) {
        // The caller is blocked until StartAll returns. The default wrapper list is a snapshot of
        // the names registered at call time.
        runBlocking(PulsarDispatchers.background) {
            StartAll(wrappers, consents, this@Pulsar, context)
        }
    }

    /**
     * Stops the given wrappers, then runs [init] again.
     *
     * ```
     * pulsar.stop()
     * ```
     *
     * @param wrappers custom list of wrappers you want stop
     */
    fun stop(wrappers: List<String> = this.wrappers.keys.toList()) {
        runBlocking(PulsarDispatchers.background) {
            StopWrappers(wrappers, this@Pulsar)
        }
        // After stopping, init runs again, so wrappers whose start flag is still true are started
        // and receive onOpen. onFirstOpen is not repeated because its flag is already persisted.
        init()
    }

    /**
     * Triggers a registered tag with no parameters
     *
     * ```
     * pulsar.tag("opened_by_notification")
     * ```
     *
     * @see [Pulsar.tag] to append Pulsar optional parameters
     */
    @Deprecated(
        message = "This method is used for Java compatibility only. For Kotlin, use named parameters if needed.",
        replaceWith = ReplaceWith("tag(String, Map<String, Any?>, String?, String?)")
    )
    /**
     * Java cannot use Kotlin default arguments, so this overload and the next expose shorter tag
     * forms to Java under the same JVM name. The deprecation steers Kotlin callers to the full
     * overload.
     */
    @JvmName("tag")
    fun tag(tag: String): Any? = tag(tag = tag, parameters = emptyMap(), replaceNameIfMissing = null)

    /**
     * Triggers a registered tag with parameters
     *
     * @param tag named entity in manager you want execute
     * @param parameters optional inserted key and value in tracker internal events
     * @see [Pulsar.tag] to append Pulsar optional parameters
     */
    @Deprecated(
        message = "This method is used for Java compatibility only. For Kotlin, use named parameters if needed.",
        replaceWith = ReplaceWith("tag(String, Map<String, Any?>, String?, String?)")
    )
    @JvmName("tag")
    fun tag(
        tag: String,
        parameters: Map<String, Any?>
    ): Any? = tag(tag = tag, parameters = parameters, replaceNameIfMissing = null)

    /**
     * List of currently available tags
     */
    fun tags() = tags
        .values
        .toList()

    /**
     * Let's you unlock wrappers previously locked (see at [lock])
     */
    fun unlock() {
        // The names are copied to a list so the unlock covers the wrappers registered at this
        // moment.
        unlock(wrappers.keys.toList())
    }

    /**
     * Adds or replaces a key and value in the data layer, a null value is ignored
     *
     * ```
     * pulsar.updateDataLayer(key = "transaction", value = id)
     * ```
     *
     * @param key describes the internal Pulsar event key
     * @param value describes the internal Pulsar event value
     * @return the previous value associated with key or null
     * @see [Pulsar.removeDataLayer]
     */
    fun updateDataLayer(key: String, value: Any?) = value
        ?.let {
            // put returns the previous value for the key. A null value leaves the data layer
            // untouched and returns null, so null cannot be used to remove a key; use
            // removeDataLayer for that.
            _dataLayer.put(key, it)
                .also { debugLog("Add '$key':'$value' to the data layer") }
        }

    /**
     * Actualize and update localisation for all wrappers
     *
     * @param locale system locale current provider of application
     * @param context intent context, per default is the general pulsar application instance declared on constructor
     */
    fun updateLocale(
        locale: Locale,
        context: Context = application
    ) {
        // The locale is pushed to every registered wrapper, started or not.
        wrappers.eachMapBlocking(UpdateWrapperLocale(locale, context))
    }

    /**
     * Actualize and update profile for all started wrappers
     */
    fun updateProfile() {
        wrappers.eachMapBlocking {
            if (it.start) {
                debugLog("Update '${it.name}' wrapper profile")
                // dataLayer is the live map itself, not a snapshot, so a wrapper keeping the
                // reference sees later changes.
                it.updateProfile(dataLayer)
            }
        }
    }

    /**
     * Let's you track the view of a product
     *
     * ```
     * pulsar.viewItem(product)
     * ```
     *
     * @param product item viewer
     * @param parameters final parameters appended to the event
     */
    fun viewItem(
        product: PulsarProduct,
        parameters: Map<String, Any?> = mapOf<String, Any?>()
    ) {
        wrappers.eachMapAsync(TrackProductViewWrapper(product, parameters.filterNotNullValues()))
    }

    /**
     * Tracks the view of an item list
     *
     * ```
     * pulsar.viewItemList(product = product, parameters = emptyMap())
     * ```
     *
     * @param product the product describing the list
     * @param parameters final parameters appended to the event
     */
    fun viewItemList(
        product: PulsarProduct,
        itemListId: String? = null,
        itemListName: String? = null,
        parameters: Map<String, Any?> = mapOf<String, Any?>()
    ) {
        wrappers.eachMapAsync(TrackCustomEventWrapper(product, itemListId, itemListName, parameters.filterNotNullValues()))
    }

    /**
     * Let's you track the view of a product photo
     *
     * ```
     * pulsar.viewItemPhoto(product = product, parameters = emptyMap())
     * ```
     * @param product item viewer
     * @param parameters final parameters appended to the event
     */
    fun viewItemPhoto(
        product: PulsarProduct,
        parameters: Map<String, Any?> = mapOf<String, Any?>()
    ) {
        wrappers.eachMapAsync(TrackProductPurchaseWrapper(product, parameters.filterNotNullValues()))
    }

    /**
     * Tracks the view of a list of products
     *
     * ```
     * pulsar.viewList(products = products, parameters = emptyMap())
     * ```
     *
     * @param products the viewed products
     * @param parameters parameters appended to the product event
     */
    fun viewList(
        products: List<PulsarProduct>,
        itemListId: String? = null,
        itemListName: String? = null,
        parameters: Map<String, Any?> = mapOf<String, Any?>()
    ) {
        wrappers.eachMapAsync(TrackProductLambda(products, itemListId, itemListName, parameters.filterNotNullValues()))
    }

    /**
     * To find a particular wrapper to your pulsar SDK, use this method to forward an event only for this wrapper
     *
     * ```
     * val wrapper = pulsar.wrapper("google analytics")
     * ```
     *
     * @param name the registered wrapper name
     * @return the wrapper, or null if it is not registered
     * @see [Wrapper.name]
     */
    fun wrapper(name: String) = wrappers[name]

    /**
     * List of currently available wrappers after being registered with [Pulsar.register].
     *
     * ```
     * val wrappers = pulsar.wrappers()
     * ```
     *
     * @see [Pulsar.wrapper]
     */
    fun wrappers() = wrappers
        .values
        .toList()

    /**
     * Reads a value from the data layer
     *
     * ```
     * pulsar.getDataLayer(key = "user_id")
     * ```
     *
     * @param key describes the internal Pulsar event key
     * @see [Pulsar.updateDataLayer]
     */
    fun getDataLayer(key: String) = dataLayer[key]
        .apply { debugLog("Access data layer '$key' key") }

    /**
     * Locks the given wrappers
     *
     * ```
     * pulsar.lock(wrappers = listOf("GA4"))
     * ```
     */
    fun lock(wrappers: List<String> = this.wrappers.keys.toList()) {
        // The caller is blocked until every listed wrapper has been processed.
        runBlocking(PulsarDispatchers.background) {
            lockAll(wrappers, this@Pulsar)
        }
    }

    /**
     * Let's you unlock wrappers previously locked (see at [lock])
     *
     * ```
     * pulsar.unlock(wrappers = listOf("GA4"))
     * ```
     */
    fun unlock(wrappers: List<String> = this.wrappers.keys.toList()) {
        // The caller is blocked until every listed wrapper has been processed.
        runBlocking(PulsarDispatchers.background) {
            UnlockWrappers(wrappers)
        }
    }

    /**
     * To remove a batch of keys/values from the internal data layer
     *
     * ```
     * pulsar.removeDataLayer(keys = listOf("transaction"))
     * ```
     *
     * @param keys describes the internal Pulsar event keys
     * @see [Pulsar.updateDataLayer]
     */
    fun removeDataLayer(keys: List<String>) {
        // Keys are removed one at a time, and keys that are absent are skipped silently.
        keys.forEach { removeDataLayer(it) }
    }

    /**
     * Triggers a registered tag in the background
     *
     * ```
     * pulsar.tag("opened_by_notification")
     * ```
     *
     * @param tag a name of custom declared tag of your manager file
     * @param parameters optional inserted key and value in tracker internal events
     * @param sanitizer specific call string modifier, per default is the identity string
     * @param replaceNameIfMissing name used when the tag has none
     * @param replaceArgumentIfMissing argument used when the tag has none
     * @return the tag if it exists, Unit otherwise
     */
    fun tag(
        tag: String,
        parameters: Map<String, Any?> = mapOf(),
        sanitizer: (String) -> String = { it },
        replaceNameIfMissing: String? = null,
        replaceArgumentIfMissing: String? = null
    ): Any? = tags[tag]?.also {
        // toMap copies the parameters before the coroutine starts, so a caller mutating its map
        // afterwards does not change the event.
        val map = parameters.filterNotNullValues()
        // A new scope is created on every call and the call returns at once. The result is the Tag
        // when it exists, otherwise Unit, not the outcome of triggering it.
        CoroutineScope(PulsarDispatchers.background).launch {
            TagVariants(
                tag = it,
                pulsar = this@Pulsar,
                extras = map,
                transformation = sanitizer,
                name = replaceNameIfMissing,
                products = replaceArgumentIfMissing
            )
        }
    } ?: "Tag '$tag' not found".let { }

    /**
     * Appends the non-null values of [map] to the data layer
     *
     * ```
     * pulsar.updateDataLayer(mapOf("role" to "QA", "projects" to 100.0f, "last_deploy" to Date()))
     * ```
     *
     * @param map key values to append
     * @return Unit, or null when nothing was appended
     */
    fun updateDataLayer(map: Map<String, Any?>?): Unit? = map
        ?.filterNotNullValues()
        ?.let {
            // Keys already present are overwritten by the new non-null values.
            _dataLayer.putAll(it)
            debugLog("Append map to the data layer: '$it'")
            // The let block ends with Unit so the function returns Unit whatever the logging call
            // yields.
            Unit
        }

    /**
     * Triggers a variant on the wrapper of its tracker, when this wrapper can track
     *
     * @param variant switched value influencing the tracker behaviours
     * @param parameters optional inserted key and value in tracker internal events
     * @param sanitizer specific call string modifier, per default is the identity string
     * @see [Pulsar.tag]
     */
    fun tag(
        variant: Variant,
        parameters: Map<String, Any?> = mapOf(),
        sanitizer: (String) -> String = { it },
        replaceNameIfMissing: String? = null,
        replaceArgumentIfMissing: String? = null
    ) {
        // A variant goes only to the wrapper registered under its tracker name. Nothing happens
        // when that wrapper is absent or canTrack does not run the block.
        wrappers[variant.tracker]?.also { wrapper ->
            wrapper.canTrack(TriggerTag(parameters.filterNotNullValues(), variant, sanitizer,
                replaceNameIfMissing, replaceArgumentIfMissing, wrapper))
        }
    }


	/**
	 * Tags and trackers load concurrently, and this returns once both finish. Each load writes
	 * only its own field. If the manager gives null for a list, that field keeps its previous
	 * value.
	 */
	private suspend fun CoroutineScope.LoadAll(manager: Manager) {
		awaitAll(
			async { LoadTags(manager) },
			async { LoadTrackers(manager) })
	}

	/**
	 * Keyed by name. If two tags share a name, the later one in the list wins.
	 */
	private fun LoadTags(manager: Manager) = manager.tags?.associateBy {
		debugLog("Found tag: ${it.name}")
		it.name
	}?.let { tags = it }

	/**
	 * Keyed by name. Duplicate tracker names keep the last entry.
	 */
	private fun LoadTrackers(manager: Manager) = manager.trackers?.associateBy {
		debugLog("Found tracker: ${it.name}")
		it.name
	}?.let { trackers = it }

	/**
	 * Starts one async unlock per name and returns after all of them complete.
	 */
	private suspend fun CoroutineScope.UnlockWrappers(startedWrappers: List<String>) = startedWrappers.map { async { UnlockWrapper(it) } }.awaitAll()

	/**
	 * Names with no wrapper, and wrappers that are not started, are skipped without logging.
	 */
	private fun UnlockWrapper(name: String) {
		wrappers[name]?.let {
			if (it.start) {
				debugLog("'${it.name}' wrapper will be unlock")
				it.unlock()
			}
		}
	}

	internal class TrackProductWrapper(private val product: PulsarProduct,
									   private val extras: Map<String, Any>) : (Wrapper) -> Unit {
		override fun invoke(wrapper: Wrapper) = wrapper.canTrack(
			AddToCartTracker(wrapper, product, extras))
	}

	internal class TrackProductEventWrapper(private val product: PulsarProduct,
											private val event: String?,
											private val path: String?,
											private val extras: Map<String, Any>) : (Wrapper) -> Unit {
		override fun invoke(wrapper: Wrapper) = wrapper.canTrack(
			AddToFavoriteTracker(wrapper, product, event, path, extras))
	}

	internal class TrackProductListWrapper(private val event: Int,
										   private val products: List<PulsarProduct>,
										   private val extras: Map<String, Any>) : (Wrapper) -> Unit {
		override fun invoke(wrapper: Wrapper) = wrapper.canTrack(
			CheckoutTracker(wrapper, event, products, extras))
	}

	internal class TrackProductViewWrapper(private val product: PulsarProduct,
										   private val extras: Map<String, Any>) : (Wrapper) -> Unit {
		override fun invoke(wrapper: Wrapper) = wrapper.canTrack(
			ViewItemTracker(wrapper, product, extras))
	}

	internal class LogWrapperCrash(private val throwable: Throwable) : (Wrapper) -> Unit {
		override fun invoke(wrapper: Wrapper) {
			// Only started wrappers receive the crash. Others drop it.
			if (wrapper.start) {
				debugLog("'${wrapper.name}' wrapper will log the crash $throwable")
				wrapper.crash(throwable)
			}
		}
	}

	internal class TrackCustomEventWrapper(private val product: PulsarProduct,
										   private val event: String?,
										   private val path: String?,
										   private val extras: Map<String, Any>) : (Wrapper) -> Unit {
		override fun invoke(wrapper: Wrapper) = wrapper.canTrack(
			ViewItemListTracker(wrapper, product, event, path, extras))
	}

	internal class TrackUriWrapper(private val uri: Uri) : (Wrapper) -> Unit {
		override fun invoke(wrapper: Wrapper) = wrapper.canTrack(
			DeepLinkTracker(wrapper, uri))
	}

	internal class TrackProductPurchaseWrapper(private val product: PulsarProduct,
											   private val extras: Map<String, Any>) : (Wrapper) -> Unit {
		override fun invoke(wrapper: Wrapper) = wrapper.canTrack(
			ViewItemPhotoTracker(wrapper, product, extras))
	}

	internal class TriggerTag(private val parameters: Map<String, Any>,
							  private val tracker: Variant, private val type: (String) -> String,
							  private val product: String?, private val extras: String?,
							  private val tagWrapper: Wrapper) : (Wrapper) -> Unit {
		override fun invoke(wrapper: Wrapper) {
			// In this map sum, parameters replace data-layer entries with the same key. The same
			// merged map is used for formatting and for the tag call, so both see identical
			// values.
			val size = (wrapper.dataLayer + parameters)
			val trigger = tracker.formatWithParameters(
				size, type, product, extras)

			debugLog("Trigger tag '${wrapper.name}' for '${trigger.tracker}' " +
					"wrapper: name='${trigger.name}', args='${trigger.arguments}'")
			tagWrapper.tag(wrapper.name, trigger, size)
		}
	}

	internal class UpdateWrapperLocale(private val locale: Locale,
									   private val context: Context) : (Wrapper) -> Unit {
		override fun invoke(wrapper: Wrapper) {
			// The locale is stored on every wrapper, started or not. Only started wrappers also
			// get updateLocale with the context.
			wrapper.locale = locale
			if (wrapper.start) {
				debugLog("Update '${wrapper.name}' Wrapper with locale: " +
						locale.toLanguageTag())
				wrapper.updateLocale(
					locale, context)
			}
		}
	}
}
