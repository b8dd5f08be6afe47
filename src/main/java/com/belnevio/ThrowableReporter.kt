/*
 * Reports a non-null throwable to a generic callback as a failure with code 3008, the same code
 * ThrowableCallbackAdapter uses, and the message falls back to toString().
 */
package com.belnevio

import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

internal class ThrowableReporter(private val callback: InMobileCallback<*>) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        handle(p1)
    }

    private fun handle(t: Throwable?) {
        Bio.trace()
        t.bio()
        if (t != null) {
            // Callback exceptions are caught and handed to bio().
            try {
                callback.onComplete(
                    null,
                    InMobileException(
                        "INMOBILE_EXCEPTION",
                        "3008",
                        t.message ?: t.toString()
                    )
                )
            } catch (e: Exception) {
                e.bio()
            }
        }
    }
}
