/*
 * Turns a throwable into an InMobileException coded 6009 and hands it to the callback with a null
 * result. The message falls back to toString when the throwable has none. A null throwable is only
 * logged, and the callback is not called.
 */
package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

/**
 * Logs a failure and forwards it to the callback as an [InMobileException] with code 6009.
 */
internal class ErrorCallbackLambda<T>(
    private val callback: InMobileCallback<T>
) : Function1<Throwable?, Unit> {
    override fun invoke(param: Throwable?) {
        Bio.trace()
        param.bio()
        try {
            var message = ""
            if (param != null) {
                message = param.message ?: param.toString()
                val ex = InMobileException(
                    "INMOBILE_EXCEPTION",
                    "6009",
                    message
                )
                callback.onComplete(null, ex)
            }
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: Exception) {
            e.bio()
        }
    }
}
