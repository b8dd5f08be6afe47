package com.belnevio

import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

/**
 * Lambda replacement for MMEImpl error callback reporting to an [InMobileByteArrayCallback].
 */
internal class MMEImplErrorCallbackLambda(
    private val callback: InMobileByteArrayCallback
) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        Bio.trace()
        it.bio()
        // A null throwable reports nothing, so the callback is never invoked.
        if (it != null) {
            try {
                // Fall back to toString() when the throwable has no message
                val message = it.message ?: it.toString()
                callback.onComplete(null, InMobileException("INMOBILE_EXCEPTION", "6007", message))
            } catch (e: Exception) {
                e.bio()
            }
        }
    }
}
