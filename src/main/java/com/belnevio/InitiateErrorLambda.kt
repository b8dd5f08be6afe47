/*
 * Turns a failure throwable into one callback error of code 7000; a null throwable produces no
 * callback.
 */
package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

internal class InitiateErrorLambda(private val callback: InMobileCallback<*>) : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        Bio.trace()
        throwable.bio()
        throwable?.let {
            try {
                // The message falls back to the throwable's toString, so the exception text is
                // never null.
                val exception = InMobileException("INMOBILE_EXCEPTION", "7000", it.message ?: it.toString())
                callback.onComplete(null, exception)

            } catch (nnfe: PackageManager.NameNotFoundException) {
            } catch (e: Exception) {
                e.bio()
            }
        }
    }
}
