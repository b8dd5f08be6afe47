/*
 * Turns a non-null throwable into an InMobileCallback failure, using an InMobileException with
 * code 6001 that carries the throwable's message, or its string form when it has none.
 */
package com.belnevio

import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

internal class UpgradeErrorLambda(private val callback: InMobileCallback<*>) : Function1<Throwable?, Unit> {
    override operator fun invoke(throwable: Throwable?) {
        Bio.trace()
        throwable.bio()
        if (throwable == null) return
        try {
            val error = InMobileException("INMOBILE_EXCEPTION", "6001", throwable.message ?: throwable.toString())
            callback.onComplete(null, error)
        } catch (e: Exception) {
            e.bio()
        }
    }
}
