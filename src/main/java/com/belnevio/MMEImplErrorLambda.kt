package com.belnevio

import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

/**
 * Lambda replacement for MMEImpl error callback.
 */
internal class MMEImplErrorLambda(
    private val callback: InMobileCallback<*>
) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) = invokeError(it)

    private fun invokeError(it: Throwable?) {
        Bio.trace()
        it.bio()
        // A null throwable produces no callback.
        if (it != null) {
            try {
                // Fall back to toString() when the throwable has no message
                val message = it.message ?: it.toString()
                callback.onComplete(null, InMobileException("INMOBILE_EXCEPTION", "6004", message))
            } catch (e: Exception) {
                e.bio()
            }
        }
    }
}
