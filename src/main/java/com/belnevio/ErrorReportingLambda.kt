/*
 * Reports a non-null Throwable to the callback as an InMobileException with code "7008" and a null
 * result, while a null argument is only traced. Exceptions thrown by the callback are dropped or
 * logged, never rethrown.
 */
package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

internal class ErrorReportingLambda(private val callback: InMobileMalwareLogCallback) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        Bio.trace()
        e.bio()

        if (e != null) {
            try {

                // A throwable with no message falls back to its toString text.
                val errString = e.message ?: e.toString()
                callback.onComplete(
                    null,
                    InMobileException("INMOBILE_EXCEPTION", "7008", errString)
                )
            } catch (nnf: PackageManager.NameNotFoundException) {
                // ignored
            } catch (e: Exception) {
                e.bio()
            }
        }
    }
}
