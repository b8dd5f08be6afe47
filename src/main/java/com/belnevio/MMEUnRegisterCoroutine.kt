/*
 * Unregisters through the shared MMECore instance and hands the outcome to a callback rather than
 * returning it. Only exceptions from unRegister itself reach the caller; failures from recording
 * statistics or from the callback are logged through bio instead.
 */
package com.belnevio

import android.content.pm.PackageManager

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

internal suspend fun MMEUnRegisterCoroutine(callback: InMobileByteArrayCallback) {

    try {
        try {
            Bio.trace()

            ApiStats.store("MME:unRegister:", "MME:unRegister:")
        } catch (ignored: PackageManager.NameNotFoundException) {
        } catch (e: Exception) {
            e.bio()
        }

        val result = MMECore.instance.mme.unRegister()
        Bio.trace()
        try {
            val error = result.error
            // Code 6010 is prepended to any error, and a null error skips this step.
            error?.prependCode("6010")
            callback.onComplete(result.result, error)
        } catch (ignored: PackageManager.NameNotFoundException) {
        } catch (e: Exception) {
            e.bio()
        }
    } catch (e: Exception) {
        throw e
    }

}
