package com.belnevio.sse.datastructures

import com.belnevio.sse.core.events.MemoryUsageEvents
import com.belnevio.sse.logging.Bio

/**
 * A simple cache that will only hold onto the *cachedValue* for up to *timeout* time.
 *
 * After the timeout the value will be cleared.
 */
open class TimeoutCache<T>(val timeout: Long, cachedVal: T? = null) {
    private var staleTime: Long = System.currentTimeMillis() + timeout

    private val clearMemFunc: (Int) -> Unit = { level -> clearMemRequest(this, level) }

    init {
        MemoryUsageEvents.onClearMemoryRequest += clearMemFunc
    }

    open var cachedValue: T? = cachedVal
        get() {
            // Strictly greater: a value set at 1000 ms with timeout 5000 is still returned at 6000
            // ms and cleared from 6001.
            if (System.currentTimeMillis() > staleTime) {
                field = null
            }
            return field
        }
        set(value) {
            // Every write, including null, restarts the timeout window.
            staleTime = System.currentTimeMillis() + timeout
            field = value
        }

    companion object {
        private fun clearMemRequest(self: TimeoutCache<*>, level: Int) {
            Bio.d("TimeoutCache clearMemRequest level: $level")
            self.cachedValue = null
        }
    }
}
