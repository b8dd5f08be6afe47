/*
 * Suspends while the shared controller runs a list update, then passes its result map and error to
 * the callback, with 7005 prepended to any error.
 */
package com.belnevio

import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.utilities.ApiStats

internal suspend fun requestListUpdateContinuation(
    key: String?,
    deviceAttributesFilter: List<String>,
    json: String?,
    callback: InMobileStringObjectMapCallback
) {
    // Records which requestListUpdate variant was called before forwarding it
    if (key == null) ApiStats.store(
        "a_apiStatsrequestListUpdateOverloads",
        "MMEController:Overloads:requestListUpdate:"
    )
    else ApiStats.store(
        "a_apiStatsMmeControllerRequestListUpdate",
        "MMEController:requestListUpdate:"
    )
    Bio.trace()
    // json must be non-null, since json!! throws before the callback runs.
    val result =
        MMECore.instance.mmeController.requestListUpdate(deviceAttributesFilter, key, json!!)
    Bio.trace()
    // Callback failures are passed to bio() and not rethrown to the caller.
    try {
        callback.onComplete(
            result.result as Map<String, Any>?,
            result.error?.apply { prependCode("7005") }
        )
    } catch (e: Exception) {
        e.bio()
    }
}
