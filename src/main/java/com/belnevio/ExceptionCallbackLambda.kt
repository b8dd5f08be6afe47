/*
 * Logs any Throwable, then reports a non-null one to an InMobileCallback as a failure with a null
 * result and an InMobileException coded 4013.
 */
package com.belnevio

import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

internal class ExceptionCallbackLambda(
    private val callback: InMobileCallback<*>
) {
    operator fun invoke(e: Throwable?) {
        Bio.trace()
        e.bio()
        if (e != null) {
            try {
                callback.onComplete(null, InMobileException("INMOBILE_EXCEPTION", "4013", e.message ?: e.toString()))
            } catch (ex: Exception) {
                // An exception thrown by the callback itself is only logged, never rethrown.
                ex.bio()
            }
        }
    }
}
