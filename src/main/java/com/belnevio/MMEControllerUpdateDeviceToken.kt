/*
 * Pushes a device token update through the core controller and hands the result or 3008-tagged
 * error to the callback, returning Unit, or null if the callback throws.
 */
package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

internal suspend fun updateDeviceToken(token: String, deviceToken: String?, callback: InMobileCallback<*>): Unit? {
    ApiStats.store("MMEController:updateDeviceToken:", "MMEController:updateDeviceToken:")
    Bio.trace()
    // A null deviceToken throws here, before the controller is called.
    val response = MMECore.instance.mmeController.updateDeviceToken(token, deviceToken!!)
    Bio.trace()
    return try {
        callback.onComplete(response.result, response.error?.apply { prependCode("3008") })
        Unit
    } catch (e: PackageManager.NameNotFoundException) {
        // Ignored without logging
        null
    } catch (e: Exception) {
        e.bio()
        null
    }
}
