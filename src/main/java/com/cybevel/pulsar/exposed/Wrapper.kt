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
    override fun addToCart(product: PulsarProduct?, map: Map<String, Any>?) {
        super.addToCart(product, map)
    }

    @CallSuper
    override fun addToFavorite(product: PulsarProduct?, listName: String?, listId: String?, map: Map<String, Any>?) {
        super.addToFavorite(product, listName, listId, map)
    }

    @CallSuper
    override fun checkout(step: Int, list: List<PulsarProduct>?, map: Map<String, Any>?) {
        super.checkout(step, list, map)
    }

    @CallSuper
    override fun consents(granted: Boolean) {
        super.consents(granted)
    }

    @CallSuper
    override fun crash(throwable: Throwable?) {
        super.crash(throwable)
    }

    @CallSuper
    override fun deepLink(uri: Uri?) {
        super.deepLink(uri)
    }

    @CallSuper
    override fun key(key: String?, value: Any?) {
        super.key(key, value)
    }

    @CallSuper
    override fun lock() {
        super.lock()
    }

    @CallSuper
    override fun log(message: String?) {
        super.log(message)
    }

    @CallSuper
    override fun login(userId: String?, type: LoginType?) {
        super.login(userId, type)
    }

    @CallSuper
    override fun logout() {
        super.logout()
    }

    @CallSuper
    override fun onFirstOpen(context: Context?) {
        super.onFirstOpen(context)
    }

    @CallSuper
    override fun onOpen(context: Context?) {
        super.onOpen(context)
    }

    @CallSuper
    override fun onPause(activity: Activity?) {
        super.onPause(activity)
    }

    @CallSuper
    override fun onResume(activity: Activity?) {
        super.onResume(activity)
    }

    @CallSuper
    override fun registration(userId: String?) {
        super.registration(userId)
    }

    @CallSuper
    override fun removeFromCart(product: PulsarProduct?, map: Map<String, Any>?) {
        super.removeFromCart(product, map)
    }

    @CallSuper
    override fun selectItem(product: PulsarProduct?, listName: String?, listId: String?, map: Map<String, Any>?) {
        super.selectItem(product, listName, listId, map)
    }

    /**
     * Called when the wrapper is stopped. StopWrappers resets start, track and forward before this
     * runs.
     */
    @CallSuper
    override fun stop(context: Context?) {
        super.stop(context)
    }

    /**
     * A tag may arrive once per variant when the tag has several variants.
     */
    @CallSuper
    override fun tag(name: String?, variant: Variant?, map: Map<String, Any>?) {
        super.tag(name, variant, map)
    }

    @CallSuper
    override fun unlock() {
        super.unlock()
    }

    @CallSuper
    override fun updateLocale(locale: Locale?, context: Context?) {
        super.updateLocale(locale, context)
    }

    @CallSuper
    override fun updateProfile(map: Map<String, Any>?) {
        super.updateProfile(map)
    }

    @CallSuper
    override fun viewItem(product: PulsarProduct?, map: Map<String, Any>?) {
        super.viewItem(product, map)
    }

    @CallSuper
    override fun viewItemList(product: PulsarProduct?, listName: String?, listId: String?, map: Map<String, Any>?) {
        super.viewItemList(product, listName, listId, map)
    }

    @CallSuper
    override fun viewItemPhoto(product: PulsarProduct?, map: Map<String, Any>?) {
        super.viewItemPhoto(product, map)
    }

    @CallSuper
    override fun viewList(list: List<PulsarProduct>?, listName: String?, listId: String?, map: Map<String, Any>?) {
        super.viewList(list, listName, listId, map)
    }
}
