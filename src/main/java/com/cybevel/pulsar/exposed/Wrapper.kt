package com.cybevel.pulsar.exposed

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.annotation.CallSuper
import com.cybevel.pulsar.exposed.extensions.filterNotNullValues
import com.cybevel.pulsar.exposed.interfaces.ApplicationLifecycleInterface
import com.cybevel.pulsar.exposed.interfaces.ECommerceInterface
import com.cybevel.pulsar.exposed.interfaces.TechnicalInterface
import com.cybevel.pulsar.exposed.interfaces.TrackerInterface
import com.cybevel.pulsar.exposed.interfaces.UserLifecycleInterface
import com.cybevel.pulsar.exposed.models.LoginType
import com.cybevel.pulsar.exposed.models.PulsarProduct
import com.cybevel.pulsar.exposed.models.Tracker
import com.cybevel.pulsar.exposed.models.Variant
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

abstract class Wrapper(val name: String, debug: Boolean = true): TrackerInterface, ApplicationLifecycleInterface, UserLifecycleInterface, ECommerceInterface, TechnicalInterface {

    /**
     * ConcurrentHashMap lets several coroutines update the layer at once. It rejects null keys and
     * values, which is why updateDataLayer drops nulls first.
     */
    internal var pulsarDataLayer = ConcurrentHashMap<String, Any>()

    /**
     * Get datalayer (immutable data)
     * @return Map<String, Any>
     */
    val dataLayer: Map<String, Any>
        get() = pulsarDataLayer

    /**
     * Only initialized() changes this. Nothing in this class sets it by itself.
     */
    private var _isInitialized: Boolean = false

    /**
     * True if this wrapper is initialized
     * @return Boolean
     */
    val isInitialized get() = _isInitialized

    /**
     * Update initialization state. For internal use, do not touch
     * @param initialized
     */
    fun initialized(initialized: Boolean) {
        _isInitialized = initialized
    }

    /**
     * Should forward consents upstream
     */
    var forward = false

    /**
     * Should start the tracker before consent is given
     */
    var start = false

    /**
     * Should send events before consent is given
     */
    var track = false

    /**
     * Configuration of this tracker
     */
    var tracker: Tracker? = null

    /**
     * Define locale of content
     */
    var locale: Locale? = null

    /**
     * Toggle to differentiate production or development tracking environment.
     *
     * If your trackers does not provide such mechanic, you can use this parameter, and use it in your `start()` function for example.
     * @see com.cybevel.pulsar.exposed.interfaces.TrackerInterface
     */
    val debug = debug

    /**
     * Get data from Pulsar common data-layer
     */
    fun getDataLayer(key: String): Any? {
        // Returns null when the key is absent.
        return dataLayer[key]
    }

    /**
     * Remove one key from datalayer
     */
    fun removeDataLayer(key: String) {
        // Same as the list form with a single key.
        removeDataLayer(listOf(key))
    }

    /**
     * Remove keys from datalayer
     */
    fun removeDataLayer(keys: List<String>) {

        // Removing through the key set deletes those entries from the map. Keys that are not
        // present are ignored, and an empty list changes nothing.
        pulsarDataLayer.keys.removeAll(keys)
    }

    /**
     * See method updateDataLayer(map: Map<String, Any>)
     */
    fun updateDataLayer(key: String, value: Any?) {
        // A null value is dropped, so this cannot clear a key. Use removeDataLayer for that.
        updateDataLayer(mapOf(key to value))
    }

    /**
     * Update the data-layer and set (or replace) the values for each keys provided within `map`.
     * Null values are skipped.
     */
    fun updateDataLayer(map: Map<String, Any?>) {
        // Drop nulls first, because ConcurrentHashMap.putAll throws on a null value. Example: {"a"
        // to 1, "b" to null} stores only "a" and leaves any existing "b" unchanged.
        val buffer = map.filterNotNullValues()
        pulsarDataLayer.putAll(buffer)
    }

    @CallSuper
    override fun addToCart(product: PulsarProduct, parameters: Map<String, Any?>) {
        super.addToCart(product, parameters)
    }

    @CallSuper
    override fun addToFavorite(product: PulsarProduct, itemListId: String?, itemListName: String?, parameters: Map<String, Any?>) {
        super.addToFavorite(product, itemListId, itemListName, parameters)
    }

    @CallSuper
    override fun checkout(step: Int, products: List<PulsarProduct>, parameters: Map<String, Any?>) {
        super.checkout(step, products, parameters)
    }

    @CallSuper
    override fun consents(isOptIn: Boolean) {
        super.consents(isOptIn)
    }

    @CallSuper
    override fun crash(t: Throwable) {
        super.crash(t)
    }

    @CallSuper
    override fun deepLink(uri: Uri) {
        super.deepLink(uri)
    }

    @CallSuper
    override fun key(key: String, value: Any) {
        super.key(key, value)
    }

    @CallSuper
    override fun lock() {
        super.lock()
    }

    @CallSuper
    override fun log(tag: String) {
        super.log(tag)
    }

    @CallSuper
    override fun login(method: String, loginType: LoginType) {
        super.login(method, loginType)
    }

    @CallSuper
    override fun logout() {
        super.logout()
    }

    @CallSuper
    override fun onFirstOpen(context: Context) {
        super.onFirstOpen(context)
    }

    @CallSuper
    override fun onOpen(context: Context) {
        super.onOpen(context)
    }

    @CallSuper
    override fun onPause(activity: Activity) {
        super.onPause(activity)
    }

    @CallSuper
    override fun onResume(activity: Activity) {
        super.onResume(activity)
    }

    @CallSuper
    override fun registration(method: String) {
        super.registration(method)
    }

    @CallSuper
    override fun removeFromCart(product: PulsarProduct, parameters: Map<String, Any?>) {
        super.removeFromCart(product, parameters)
    }

    @CallSuper
    override fun selectItem(product: PulsarProduct, itemListId: String?, itemListName: String?, parameters: Map<String, Any?>) {
        super.selectItem(product, itemListId, itemListName, parameters)
    }

    /**
     * Called when the wrapper is stopped. StopWrappers resets start, track and forward before this
     * runs.
     */
    @CallSuper
    override fun stop(context: Context) {
        super.stop(context)
    }

    /**
     * A tag may arrive once per variant when the tag has several variants.
     */
    @CallSuper
    override fun tag(wrapperName: String, variant: Variant, parameters: Map<String, Any?>) {
        super.tag(wrapperName, variant, parameters)
    }

    @CallSuper
    override fun unlock() {
        super.unlock()
    }

    @CallSuper
    override fun updateLocale(locale: Locale, context: Context) {
        super.updateLocale(locale, context)
    }

    @CallSuper
    override fun updateProfile(parameters: Map<String, Any?>) {
        super.updateProfile(parameters)
    }

    @CallSuper
    override fun viewItem(product: PulsarProduct, parameters: Map<String, Any?>) {
        super.viewItem(product, parameters)
    }

    @CallSuper
    override fun viewItemList(product: PulsarProduct, itemListId: String?, itemListName: String?, parameters: Map<String, Any?>) {
        super.viewItemList(product, itemListId, itemListName, parameters)
    }

    @CallSuper
    override fun viewItemPhoto(product: PulsarProduct, parameters: Map<String, Any?>) {
        super.viewItemPhoto(product, parameters)
    }

    @CallSuper
    override fun viewList(products: List<PulsarProduct>, itemListId: String?, itemListName: String?, parameters: Map<String, Any?>) {
        super.viewList(products, itemListId, itemListName, parameters)
    }
}
