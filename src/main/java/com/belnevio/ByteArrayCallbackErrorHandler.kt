/*
 * Reports a failure to an InMobileByteArrayCallback: a non-null Throwable becomes an
 * InMobileException with code 6010 and null data, and a null error does nothing.
 */
package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio

internal class ByteArrayCallbackErrorHandler(
    private val callback: InMobileByteArrayCallback
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        Bio.trace()
        error.bio()
        if (error == null) return
        try {
            // Falls back to toString() so the exception text is never null.
            val msg = error.message ?: error.toString()
            callback.onComplete(null, InMobileException("INMOBILE_EXCEPTION", "6010", msg))
        } catch (ex: PackageManager.NameNotFoundException) {
            return
        } catch (ex: Exception) {
            ex.bio()
        }
    }
}
