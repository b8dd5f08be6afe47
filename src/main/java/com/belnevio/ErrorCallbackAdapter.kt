/*
 * Adapts a throwable-consuming function into a failure report on the wrapped callback: a null
 * result plus an InMobileException with code 7001.
 */
package com.belnevio

import com.belnevio.sse.ext.bio

internal class ErrorCallbackAdapter(private val callback: InMobileCallback<*>) :
    (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        handle(p1)
    }

    private fun handle(t: Throwable?) {
        t.bio()
        // Null input is passed to bio() but never reaches the callback.
        if (t != null) try {
            callback.onComplete(
                null,
                InMobileException(
                    "INMOBILE_EXCEPTION",
                    "7001",
                    t.message
                        ?: t.toString()
                )
            )
        } catch (e: Exception) {
            e.bio()
        }
    }
}
