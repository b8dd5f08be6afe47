/*
 * Reports a thrown error to a string-object-map callback. The callback gets a null map and an
 * InMobileException with code 7005, which carries the error's message or else its toString().
 */
package com.belnevio

import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

internal class StringMapErrorHandler(private val callback: InMobileStringObjectMapCallback) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        Bio.trace()
        e.bio()
        // A null error only reaches the trace and bio calls.
        if (e != null) {
            try {
                callback.onComplete(
                    null, InMobileException(
                        "INMOBILE_EXCEPTION",
                        "7005",
                        e.message ?: e.toString()
                    )
                )
            } catch (exception: Exception) {
                // An exception thrown by the callback is caught here so it does not propagate to
                // whoever invoked this handler.
                exception.bio()
            }
        }
    }

}
