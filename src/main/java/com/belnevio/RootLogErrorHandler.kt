/*
 * Forwards a throwable to the root-log callback as a failure: a null result and an
 * InMobileException with code 7007.
 */
package com.belnevio

import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

internal class RootLogErrorHandler(private val callback: InMobileRootLogCallback) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        handle(p1)
    }

    private fun handle(t: Throwable?) {
        Bio.trace()
        t.bio()
        // A null throwable stops here, so the callback is never called.
        if (t == null) return
        try {
            callback.onComplete(
                null, InMobileException(
                    "INMOBILE_EXCEPTION", "7007",
                    t.message ?: t.toString()
                )
            )
        } catch (e: Exception) {
            e.bio()
        }
    }
}
