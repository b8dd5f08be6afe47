/*
 * Fetches pending messages for a server URL and reports them through the callback instead of
 * returning or throwing.
 */
package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

internal suspend fun PendingMessagesCoroutine(serverURL: String?, deviceCallback: InMobileCallback<*>) {
    // A null URL is reported as a missing-parameter error with code 3180, and the server is never
    // called.
    if (serverURL == null) {
        deviceCallback.onComplete(null, InvalidParameterException("MISSING PARAMETER: SERVER URL", "3180", "Server url is null or empty"))
        return
    }
    ApiStats.store("MMEController:getPendingMessagesFromServer:", "MMEController:getPendingMessagesFromServer:")
    Bio.trace()
    val result = MMECore.instance.mmeController.getPendingMessagesFromServer(serverURL)
    Bio.trace()
    try {
        val deviceCallbackResult = result.result
        val error = result.error
        // The callback gets the result and the error together, so either can be null; errors on
        // this path carry the 3008 prefix.
        error?.prependCode("3008")
        deviceCallback.onComplete(deviceCallbackResult, error)
    } catch (e: PackageManager.NameNotFoundException) {
        // ignored
    } catch (th: Exception) {
        // Exceptions raised while delivering to the callback are passed to bio and do not reach
        // the caller.
        th.bio()
    }
}
