/*
 * Unregisters a registration id through the core controller and hands the result and error pair to
 * the callback.
 */
package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.utilities.ApiStats

internal suspend fun UnregisterCoroutine(registrationId: String?, deviceCallback: InMobileCallback<*>) {
    ApiStats.store("a_apiStatsMMEControllerUnregister", "MMEController:unregister:")
    // A null registrationId throws here, outside the try, so the callback is never called.
    val result = MMECore.instance.mmeController.unregister(registrationId!!)
    try {
        val deviceCallbackResult = result.result
        val error = result.error
        // Errors on this path carry the 7001 prefix; exceptions from onComplete are logged through
        // bio, not rethrown.
        error?.prependCode("7001")
        deviceCallback.onComplete(deviceCallbackResult, error)
    } catch (e: PackageManager.NameNotFoundException) {
        // ignored
    } catch (th: Exception) {
        th.bio()
    }
}
