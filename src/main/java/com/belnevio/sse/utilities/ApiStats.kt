package com.belnevio.sse.utilities

import com.belnevio.sse.models.NameValuePair
import java.util.concurrent.ConcurrentHashMap

/** Counts the calls of each public API; the counts go into the payload metadata (api_stats). */
object ApiStats {
    private val counts = ConcurrentHashMap<String, Int>()

    @JvmStatic
    fun store(key: String, name: String) {
        counts.merge(name, 1, Int::plus)
    }

    @JvmStatic
    fun getStoredApiStats(): List<NameValuePair> =
        counts.entries.sortedBy { it.key }.map { NameValuePair(it.key, it.value.toString()) }
}
