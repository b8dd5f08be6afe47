/*
 * Reports a throwable to a map callback as a failure with code 7002, passing a null map.
 */
package com.belnevio

import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

internal class StringMapThrowableHandler(private val callback: InMobileStringObjectMapCallback) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        handle(p1)
    }

    private fun handle(t: Throwable?) {
        Bio.trace()
        t.bio()
        // Null input returns early, and exceptions from the callback are caught and handed to
        // bio().
        if (t == null) return
        try {
            callback.onComplete(
                null, InMobileException(
                    "INMOBILE_EXCEPTION",
                    "7002",
                    t.message ?: t.toString()
                )
            )
        } catch (e: Exception) {
            e.bio()
        }
    }
}
