/*
 * Turns an error into a failed callback result. When invoked with a Throwable, it completes the
 * wrapped callback with a null value and an InMobileException with code 3001, using the error's
 * message or else its toString().
 */
package com.belnevio

import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

internal class CallbackErrorHandler(private val callback: InMobileCallback<*>) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        Bio.trace()
        e.bio()
        // With a null error, only the trace and bio calls run and the callback is not completed.
        if (e != null) {
            try {
                callback.onComplete(
                    null, InMobileException(
                        "INMOBILE_EXCEPTION",
                        "3001",
                        e.message ?: e.toString()
                    )
                )
            } catch (exception: Exception) {
                // If onComplete itself throws, the exception is caught here and never reaches the
                // caller of this handler.
                exception.bio()
            }
        }
    }
}
