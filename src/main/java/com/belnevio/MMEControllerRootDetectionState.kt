/*
 * Runs root detection via the core controller and passes the RootLog or the 7007-tagged error to
 * the callback; returns Unit, or null if the callback throws.
 */
package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

internal suspend fun getRootDetectionState(intervene: Boolean, callback: InMobileRootLogCallback): Unit? {
    ApiStats.store("a_apiStatsgetRootDetectionState", "MMEController:getRootDetectionState:")
    Bio.trace()
    val results = MMECore.instance.mmeController.getRootDetectionState(intervene)
    Bio.trace()
    return try {
        // Exceptions caught below come from the callback itself, since detection has already
        // finished above.
        callback.onComplete(results.result as RootLog?, results.error?.apply { prependCode("7007") })
        Unit
    } catch (e: PackageManager.NameNotFoundException) {
        // Ignored without logging
        null
    } catch (e: Exception) {
        e.bio()
        null
    }
}
