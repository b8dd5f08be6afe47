/*
 * Reports a non-null Throwable to an InMobileByteArrayCallback as a failure, with a null result
 * and an InMobileException coded 6006.
 */
package com.belnevio

import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

internal class ByteArrayErrorLambda(
    private val callback: InMobileByteArrayCallback
) {
    operator fun invoke(e: Throwable?) {
        Bio.trace()
        if (e != null) {
            try {
                // Uses toString when the message is null, so the detail is never empty text from a
                // null.
                callback.onComplete(null, InMobileException("INMOBILE_EXCEPTION", "6006", e.message ?: e.toString()))
            } catch (ex: Exception) {
                ex.bio()
            }
        }
    }
}
