/*
 * Reports a failure to an InMobileCallback: a non-null Throwable becomes an InMobileException with
 * code 6002 and null data, and a null error does nothing.
 */
package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

internal class RegistrationPayloadErrorHandler(private val callback: InMobileCallback<*>) :
(Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        Bio.trace()
        error.bio()
        if (error == null) return
        try {
            val msg = error.message ?: error.toString()
            callback.onComplete(null, InMobileException("INMOBILE_EXCEPTION", "6002", msg))
        } catch (ex: PackageManager.NameNotFoundException) {
            return
        } catch (ex: Exception) {
            ex.bio()
        }
    }
}
