package com.cybevel.core.common

/**
 * How a repository call uses its in-memory or local cache. The first argument, and each of the
 * names the callers give it (cacheOnly, noNetwork, isReturningFromLocalCacheOnly, isQueued,
 * networkPriority = false), reads the cache first and fetches only when it holds nothing.
 * useCacheIfNetWorkFailed and networkPriority = true fetch first and fall back to the cache when
 * the fetch fails; force fetches whatever the other flags say.
 */
class CachePolicy<T>(
    fromCache: Boolean = false,
    useCacheIfNetWorkFailed: Boolean = false,
    cacheOnly: Boolean = false,
    noNetwork: Boolean = false,
    isReturningFromLocalCacheOnly: Boolean = false,
    isQueued: Boolean = false,
    networkPriority: Boolean? = null,
    force: Boolean = false
) {
    val useCache: Boolean = !force && (fromCache || cacheOnly || noNetwork ||
        isReturningFromLocalCacheOnly || isQueued || networkPriority == false)
    val fallbackToCache: Boolean = useCacheIfNetWorkFailed || networkPriority == true

    /** The last value fetched or handed to execute. */
    var cachedData: T? = null

    private var reader: (suspend () -> T?)? = null
    private var fetcher: (suspend () -> T)? = null
    private var storer: (suspend (T) -> Unit)? = null

    fun read(block: suspend () -> T?) { reader = block }

    fun fetch(block: suspend () -> T) { fetcher = block }

    fun store(block: suspend (T) -> Unit) { storer = block }

    fun onFetch(block: suspend () -> T) = fetch(block)

    /** Runs the steps: the cache when the policy allows it, else the fetch, whose result is stored. */
    suspend fun resolve(): T {
        if (useCache) reader?.invoke()?.let { return it }
        val data = try {
            fetcher!!.invoke()
        } catch (e: Exception) {
            if (fallbackToCache) reader?.invoke()?.let { return it }
            throw e
        }
        cachedData = data
        storer?.invoke(data)
        return data
    }

    /** The same, with [cached] as what the cache holds. */
    suspend fun execute(cached: T?): T {
        if (reader == null) read { cached }
        return resolve()
    }
}
