/*
 * Completion handler that logs any throwable and, when one is present, reports it to the root log
 * callback as an INMOBILE_EXCEPTION with code 6013, while a null throwable is only logged.
 */
package com.belnevio

import com.belnevio.sse.ext.bio as throwableBio
import com.belnevio.sse.ext.bio as exceptionBio
import com.belnevio.sse.logging.Bio

internal class ThrowableCompletionLambda(private val callback: InMobileRootLogCallback) :
    (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        Bio.trace()
        throwable.throwableBio()
        if (throwable != null) {
            try {
                // Uses the throwable's toString when its message is null.
                callback.onComplete(
                    null,
                    InMobileException(
                        "INMOBILE_EXCEPTION",
                        "6013",
                        throwable.message ?: throwable.toString()
                    )
                )
            } catch (e: Exception) {
                e.exceptionBio()
            }
        }
    }
}
