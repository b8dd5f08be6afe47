/*
 * Reports a throwable to a map callback as a failure: a null map plus an InMobileException coded
 * 7003.
 */
package com.belnevio

import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

internal class StringMapErrorHandler2(private val callback: InMobileStringObjectMapCallback) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        handle(p1)
    }

    private fun handle(t: Throwable?) {
        Bio.trace()
        t.bio()
        if (t != null) {
            try {
                // A null message falls back to toString(), and errors thrown by the callback only
                // go to bio().
                callback.onComplete(
                    null, InMobileException(
                        "INMOBILE_EXCEPTION", "7003",
                        t.message ?: t.toString()
                    )
                )
            } catch (e: Exception) {
                e.bio()
            }
        }
    }
}
