/*
 * Turns a throwable into a failure report on a generic callback, with a null result and an
 * InMobileException coded 3008.
 */
package com.belnevio

import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

/**
 * callback is public here, so other code can read which callback an instance wraps.
 */
internal class ThrowableCallbackAdapter(val callback: InMobileCallback<*>) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        handle(p1)
    }

    private fun handle(t: Throwable?) {
        Bio.trace()
        t.bio()
        if (t != null) {
            try {
                callback.onComplete(
                    null,
                    InMobileException(
                        "INMOBILE_EXCEPTION",
                        "3008",
                        t.message
                            ?: t.toString()
                    )
                )
            } catch (e: Exception) {
                e.bio()
            }
        }
    }
}
