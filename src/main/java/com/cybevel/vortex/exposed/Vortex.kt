/*
 * Routes string URIs to registered targets. Route patterns and their resolvers are stored per
 * protocol, and default resources and path filters are registered up front. A navigation starts
 * with get(route), may be configured with addFilter, addFlags, addOptions, addResultCode or
 * setExtras, and runs with from(). from() finds the route, builds a VXTransaction and runs the
 * filters. The route's resolver then attaches a resource, and the navigation either follows a
 * VXRedirect or calls a reflective prepare/update hook before settling the returned promise. All
 * state lives in this singleton: the pending Builder is shared between the configuring calls and
 * from(), and staged resources stay hidden from the default resolver until sortResources().
 */
package com.cybevel.vortex.exposed

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import java.util.TreeMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.jdeferred.Deferred
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject
import unnamed.TransactionResolver
import unnamed.VXRoute
import unnamed.findPrepareClass
import unnamed.getActivity

object Vortex {

    /**
     * Route lists per protocol; findRoute scans these entries by equality rather than using a
     * keyed lookup.
     */
    private val schemes = TreeMap<VXScheme, MutableList<VXRoute>>()
    /**
     * Resources seen by the default resolver of createRoutePattern; filled only by
     * sortResources().
     */
    private val resources = TreeMap<VXPath, Any?>()
    /**
     * Staging area for addDefaultResource; a later call with an equal path overwrites the earlier
     * resource.
     */
    private val tmpResources = HashMap<VXPath, Any?>()
    /**
     * Filters keyed by a path's action Uri; applyFilters adds a list when the transaction's path
     * matches its key.
     */
    private val filters = HashMap<Uri, List<VXFilter>>()

    /**
     * Run for every transaction, after the route, per-navigation and path filters.
     */
    private val globalFilters = ArrayList<VXFilter>()
    /**
     * The navigation being configured; set by get() and dropped by releaseBuilder() once
     * resolution starts or from() rejects.
     */
    internal var builder: Builder? = null
    const val EXTRA_BUNDLE: String = "com.cybevel.vortex.EXTRA_BUNDLE"

    // resources

    private fun addRoutePattern(route: VXRoute) {
        // The list is copied and the map entry replaced. A route equal to one already listed is
        // still appended, so findRoute returns the earlier one.
        val tmpRoutes: MutableList<VXRoute> =
            schemes[route.path.protocol]?.toMutableList() ?: ArrayList()
        tmpRoutes.contains(route)
        tmpRoutes.add(route)
        schemes[route.path.protocol] = tmpRoutes
    }

    /**
     * Takes the routes stored under the builder's protocol and returns the first whose path equals
     * the builder's path. Returns null when there is no builder, no list for that protocol, or no
     * equal path.
     */
    internal fun findRoute(): VXRoute? {
        builder?.vxPath?.url?.scheme
        builder?.vxPath?.url?.host
        return schemes.entries.find { it.key == builder?.vxPath?.protocol }?.value?.find {
            it.path == builder?.vxPath
        }
    }

    private fun isValidRoute(route: String): Boolean =
        with(Uri.parse(route)) { this.scheme != null && this.host != null }

    // resources //
    private fun prepareVxResource(
        deferred: Deferred<VXTransaction, VXError, Any>,
        vxTransaction: VXTransaction
    ) {
        // Stays null unless a hook was found and invoked; the check at the end then resolves
        // deferred directly.
        var promise: Promise<VXTransaction, VXError, Any>? = null
        // findPrepareClass gives the class holding the hook for this target class, or null when
        // there is none.
        val clazz = (vxTransaction.vxResource?.target as Class<*>).findPrepareClass()
        clazz?.let { type ->
            // The target screen itself gets "update", any other one "prepare"
            val methodName =
                if (vxTransaction.context.javaClass == (vxTransaction.vxResource?.target)) "update" else "prepare"
            // The hook must be a public method taking (Deferred, VXTransaction); otherwise the
            // transaction resolves unchanged.
            val method = try {
                type.getMethod(methodName, Deferred::class.java, VXTransaction::class.java)
            } catch (e: NoSuchMethodException) {
                null
            }
            method?.let { prepareMethod ->
                promise = try {
                    // Called on a new instance, which needs a no-argument constructor, with its
                    // own DeferredObject; whatever the hook does with that object is forwarded to
                    // deferred.
                    val dataComputing = prepareMethod.invoke(
                        type.newInstance(),
                        DeferredObject<VXTransaction, VXError, Any>(),
                        vxTransaction
                    ) as Promise<VXTransaction, VXError, Any>
                    // Resolves with the transaction passed in, not with the value the hook's
                    // promise resolves with.
                    dataComputing.done { deferred.resolve(vxTransaction) }
                    dataComputing.fail { error ->
                        vxTransaction.vxTransactionStatus = VXTransactionStatus.REJECTED
                        deferred.reject(error)
                    }
                    dataComputing.progress { progress -> deferred.notify(progress) }
                } catch (e: Exception) {
                    // Any failure to create the instance, invoke the hook or cast its result still
                    // resolves the transaction, so navigation goes on without the hook.
                    deferred.resolve(vxTransaction)
                }
            }
        }
        if (promise == null) promise = deferred.resolve(vxTransaction)
    }

    private suspend fun redirectVxRoute(
        deferred: Deferred<VXTransaction, VXError, Any>,
        vxTransaction: VXTransaction
    ) {
        // With a null target this returns and settles nothing.
        val vxRedirect = vxTransaction.vxResource?.target as VXRedirect? ?: return
        vxTransaction.vxTransactionStatus = VXTransactionStatus.REDIRECT
        // The redirect gets a new transaction made from this one; this one is released once the
        // redirect settles either way.
        vxRedirect.redirect(VXTransaction(vxTransaction))
            .done { transaction -> deferred.resolve(transaction) }
            .fail { error -> deferred.reject(error) }
            .progress { progress -> deferred.notify(progress) }
            .always { _, _, _ -> vxTransaction.release() }
    }

    /** Settles [deferred] through the redirect that [vxTransaction]'s target holds. */
    @JvmStatic
    fun resolveRedirect(deferred: Deferred<VXTransaction, VXError, Any>, vxTransaction: VXTransaction) = runBlocking { redirectVxRoute(deferred, vxTransaction) }

    @JvmStatic
    fun addDefaultResource(route: String, vararg filterArgs: VXFilter) {
        // Registers the path with a null resource, so only its filters take effect.
        addDefaultResource(route, null, *filterArgs)
    }

    @JvmStatic
    fun addDefaultResource(route: String, resource: Any?, vararg filterArgs: VXFilter) {
        VXPath(route)
            .also {
                // Not used by resolution until sortResources() moves it.
                tmpResources[it] = resource
                // Filters for the same action accumulate across calls; an action with no old and
                // no new filters gets no entry.
                val tmpFilters = this@Vortex.filters[it.action]?.toMutableList() ?: ArrayList()
                val adds = tmpFilters.plus(filterArgs.asList())
                if (adds.isNotEmpty()) this@Vortex.filters[it.action] = adds
            }
    }

    @JvmStatic
    fun addGlobalFilter(filter: VXFilter?) {
        // Null is ignored; a filter added twice runs twice.
        if (filter == null) return
        globalFilters.add(filter)
    }

    @JvmStatic
    fun sortResources() {
        // Staged resources overwrite any equal paths already present.
        resources.putAll(tmpResources)
        tmpResources.clear()
    }

    // build //

    private suspend fun applyFilters(vxTransaction: VXTransaction) {
        val constrainedFilters = ArrayList<VXFilter>()
        // Execution order: the route's own filters, then the one from addFilter(), then
        // path-matched filters, then global ones.
        if (vxTransaction.vxRoute.filters.isNotEmpty()) constrainedFilters.addAll(vxTransaction.vxRoute.filters)
        // The filter given to this navigation with addFilter()
        vxTransaction.vxFilter?.let { constrainedFilters.add(it) }
        // HashMap iteration, so when several keys match, the order among their lists is not fixed.
        for ((key, value) in filters) {
            if (vxTransaction.vxPath.isMatching(key, vxTransaction.vxPath.url)) {
                constrainedFilters.addAll(value)
            }
        }
        if (globalFilters.isNotEmpty()) constrainedFilters.addAll(globalFilters)

        // Filters run one after another; resolveVxTransaction reads the status only after all of
        // them.
        constrainedFilters.forEach { it.execute(vxTransaction) }
    }

    // transaction //

    internal fun mergeTransaction(
        currentTransaction: VXTransaction,
        originTransaction: VXTransaction?
    ) : VXTransaction {
        if (originTransaction == null) return currentTransaction
        // The origin's path becomes the fallback, and its bundle and query replace those built for
        // this navigation, including extras from setExtras.
        return currentTransaction.also {
            it.vxPathFallback = originTransaction.vxPath
            it.vxBundle = originTransaction.vxBundle
            it.query = originTransaction.query
        }
    }

    /**
     * Releases the shared builder first, then runs the filters. A PENDING transaction goes to the
     * route's resolver and a RESOLVED one settles at once; any other status settles nothing here.
     */
    internal suspend fun resolveVxTransaction(vxTransaction: VXTransaction): Promise<VXTransaction, VXError, Any> {
        val deferred = DeferredObject<VXTransaction, VXError, Any>()
        val promise = deferred.promise()
        releaseBuilder()
        applyFilters(vxTransaction)
        if (vxTransaction.vxTransactionStatus == VXTransactionStatus.PENDING) {
            vxTransaction.vxRoute.resolver.resolve(vxTransaction)
                .done { result ->
                    val incomingResource = result.vxResource
                    // With no resource there is nothing to redirect or prepare.
                    if (incomingResource == null) deferred.resolve(result)
                    else {
                        // hook is non-null exactly when the resource has a target. Then the
                        // redirect or prepare path settles deferred; otherwise it is resolved
                        // right below.
                        val hook: Any? = incomingResource.target?.let { resource ->
                            if (resource is VXRedirect) {
                                // The done callback is not a coroutine, so the suspend redirect
                                // runs blocking on the callback's thread.
                                runBlocking {
                                    redirectVxRoute(deferred, result)
                                }
                            }
                            else prepareVxResource(deferred, result)
                            resource
                        }
                        if (hook == null) deferred.resolve(result)
                    }
                }
                .fail { error ->
                    vxTransaction.vxTransactionStatus = VXTransactionStatus.REJECTED
                    deferred.reject(error)
                }
                .progress { progress -> deferred.notify(progress) }
        } else if (vxTransaction.vxTransactionStatus == VXTransactionStatus.RESOLVED)
            deferred.resolve(vxTransaction)
        return promise
    }

    /**
     * Replaces any pending builder. A null or invalid route still yields a builder, carrying the
     * error that from() rejects with. Trimming happens only after the validity check.
     */
    @JvmStatic
    operator fun get(route: String?): Vortex {
        if (route != null) {
            builder = if (isValidRoute(route)) Builder(route.trim())
            else Builder(VXError("Route is not a valid format"))
        } else {
            builder = Builder(VXError("Route must not be null", false))
        }
        return this
    }

    /**
     * These configuration calls do nothing when get() was not called or its builder was already
     * released.
     */
    fun addFilter(filter: VXFilter?): Vortex {
        builder?.setFilter(filter)
        return this
    }

    fun addFlags(flags: Int?): Vortex {
        builder?.setFlags(flags)
        return this
    }

    fun addOptions(options: Bundle?): Vortex {
        builder?.setOptions(options)
        return this
    }

    fun addResultCode(resultCode: Int?): Vortex {
        builder?.setResultCode(resultCode)
        return this
    }

    /**
     * build() sets EXTRA_BUNDLE as the extras key when the bundle still has none.
     */
    @JvmOverloads
    fun setExtras(key: String? = null, extras: Bundle?): Vortex {
        builder?.setExtras(key, extras)
        return this
    }

    /**
     * Only the route, path and filter are cleared before the builder is dropped.
     */
    internal fun releaseBuilder() {
        builder?.release()
        builder = null
    }

    @JvmStatic
    fun createRoutePattern(
        pattern: String,
        resolver: TransactionResolver,
        vararg filterArgs: VXFilter
    ) {
        // Stored under the protocol of the pattern's path; filters given here run first for its
        // transactions.
        resolver.apply {
            addRoutePattern(
                VXRoute(
                    pattern,
                    this,
                    *filterArgs
                )
            )
        }
    }

    @JvmStatic
    fun createRoutePattern(pattern: String, vararg filterArgs: VXFilter) {
        // Default resolver: it only looks up a registered resource and always resolves.
        createRoutePattern(pattern, object : TransactionResolver {
            override fun resolve(vxTransaction: VXTransaction): Promise<VXTransaction, VXError, Any> {
                val deferred = DeferredObject<VXTransaction, VXError, Any>()
                val promise = deferred.promise()
                // Attach the registered resource of the same path when none is set yet
                if (vxTransaction.vxResource == null) {
                    // Lookup by VXPath equality. A transaction that already carries a resource
                    // keeps it, and one without a match resolves with no resource.
                    resources.entries.find { it.key == vxTransaction.vxPath }?.let {
                        vxTransaction.vxResource = VXResource(it.value)
                    }
                }
                deferred.resolve(vxTransaction)
                return promise
            }
        }, *filterArgs)
    }

    private fun from(
        context: Context,
        fragment: Fragment? = null,
        origin: VXTransaction? = null
    ): Promise<VXTransaction, VXError, Any> {
        val deferred = DeferredObject<VXTransaction, VXError, Any>()
        val promise = deferred.promise()

        (fragment?.lifecycleScope ?: context.getActivity()?.lifecycleScope
            ?: CoroutineScope(Dispatchers.Main.immediate)
        ).launch(CoroutineExceptionHandler { _, exception ->
            deferred.reject(VXError(exception.message.orEmpty()))
        }) {
            // The builder is read when the coroutine starts, not when from() is called; with none,
            // nothing here settles the promise.
            builder?.let { builder ->
                with(builder.vxError) {
                    // A builder made from a null or invalid route is rejected here, before any
                    // lookup.
                    if (this != null) {
                        deferred.reject(this)
                        releaseBuilder()
                        return@launch
                    }
                }
                builder.vxRoute = findRoute()
                with(builder.vxRoute) {
                    if (this == null) {
                        deferred.reject(
                            VXError("${builder.vxPath?.action}: There is no route pattern to follow", false)
                        )
                        releaseBuilder()
                        return@launch
                    }
                }
                // build() casts route and path to non-null, which is why the route check comes
                // first.
                val transaction =
                    mergeTransaction(builder.build(context, fragment), origin)
                val resolution = resolveVxTransaction(transaction)
                // Any outcome that is not a rejection with an error is marked RESOLVED before
                // being passed on.
                resolution
                    .always { state, vxTransaction, vxError ->
                        if (state == Promise.State.REJECTED && vxError != null) deferred.reject(vxError)
                        else {
                            vxTransaction.vxTransactionStatus = VXTransactionStatus.RESOLVED
                            deferred.resolve(vxTransaction)
                        }
                    }
                    .progress { progress -> deferred.notify(progress) }
            }
        }
        return promise
    }

    @JvmOverloads
    fun from(context: Context, origin: VXTransaction? = null): Promise<VXTransaction, VXError, Any> =
        from(context, null, origin)

    @JvmOverloads
    fun from(fragment: Fragment, origin: VXTransaction? = null): Promise<VXTransaction, VXError, Any> =
        from(context = fragment.requireContext(), fragment = fragment, origin = origin)

    // The same calls, written with the Vortex of a get() chain as first argument
    fun from(vortex: Vortex, context: Context): Promise<VXTransaction, VXError, Any> = vortex.from(context)

    fun from(vortex: Vortex, fragment: Fragment): Promise<VXTransaction, VXError, Any> = vortex.from(fragment)

    /**
     * Holds one navigation's settings between get() and from(); made from the route text, or from
     * an error with no path.
     */
    data class Builder(
        private val action: String?
    ) {
        var vxFilter: VXFilter? = null
        var vxPath: VXPath? = null
        var vxRoute: VXRoute? = null
        var vxError: VXError? = null
        var vxBundle: VXBundle = VXBundle()
        var query: MutableMap<String, String> = mutableMapOf()

        // action is null, so init parses nothing and vxPath stays null.
        constructor(vxError: VXError) : this(null) {
            this.vxError = vxError
        }

        // Parses the route into a VXPath, calls removeQuery on it and copies its query parameters.
        init {
            action?.let {
                VXPath(it).also { path ->
                    path.removeQuery()
                    extractQuery(path)
                    vxPath = path
                }
            }
        }

        // Each parameter name of the action's Uri maps to its first value, or "" when it has none;
        // "?a=1" gives a to "1".
        private fun extractQuery(vxPath: VXPath) {
            vxPath.action.queryParameterNames?.forEach { key ->
                query[key] = vxPath.action.getQueryParameter(key).orEmpty()
            }
        }

        fun build(context: Context, fragment: Fragment? = null): VXTransaction {
            if (vxBundle.extrasKey == null) vxBundle.extrasKey = EXTRA_BUNDLE
            return VXTransaction(context, fragment, vxRoute as VXRoute, vxPath as VXPath, vxBundle, vxFilter, query)
        }

        // Error, bundle and query are kept.
        fun release() {
            vxRoute = null
            vxPath = null
            vxFilter = null
        }

        fun setExtras(key: String?, extras: Bundle?) {
            vxBundle.setExtras(key, extras)
        }

        fun setFilter(filter: VXFilter?) {
            vxFilter = filter
        }

        // A null value leaves the bundle unchanged; the same holds for options and result code.
        fun setFlags(flags: Int?) {
            flags?.let { vxBundle.setFlags(it) }
        }

        fun setOptions(options: Bundle?) {
            options?.let { vxBundle.setOptions(it) }
        }

        fun setResultCode(resultCode: Int?) {
            resultCode?.let { vxBundle.setResultCode(it) }
        }
    }
}
