/*
 * Serves as a (Throwable?) -> Unit function for a generic InMobileCallback, so it can be passed
 * wherever a throwable handler is expected; a null throwable is logged and no callback is made.
 */
package com.belnevio

import com.belnevio.sse.ext.bio as throwableBio
import com.belnevio.sse.ext.bio as exceptionBio
import com.belnevio.sse.logging.Bio

/**
 * Logs a throwable and reports it to the callback as an INMOBILE_EXCEPTION with code 6000.
 */
internal class ThrowableHandlerLambda(private val callback: InMobileCallback<*>) : (Throwable?) -> Unit {
    override fun invoke(throwable : Throwable?) {
        Bio.trace()
        throwable.throwableBio()
        if (throwable != null) {
            try {
                // The message falls back to the throwable's toString when it has none, and an
                // exception thrown by the callback is logged and swallowed.
                callback.onComplete(
                    null,
                    InMobileException(
                        "INMOBILE_EXCEPTION",
                        "6000",
                        throwable.message ?: throwable.toString()
                    )
                )
            } catch (e: Exception) {
                e.exceptionBio()
            }
        }
    }
}
