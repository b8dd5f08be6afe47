package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

/**
 * Generates the pending messages request and hands its result and error
 * (with code 4013 prepended) to the callback. Returns null if the callback fails.
 */
internal suspend fun generatePendingMessagesCoroutine(
    inMobileCallback: InMobileCallback<*>
): Unit? {
    Bio.trace()
    val result = MMECore.instance.mme.generatePendingMessagesRequest()
    Bio.trace() // success
    // Runs before the error is checked, so failed requests are counted too.
    ApiStats.store("MME:generatePendingMessagesRequest:", "MME:generatePendingMessagesRequest:")
    Bio.trace()
    return try {
        val error = result.error
        error?.prependCode("4013")
        // Both values reach the callback, either possibly null; only a callback exception returns
        // null.
        inMobileCallback.onComplete(result.result, error)
        Unit
    } catch (e: Exception) {
        e.bio()
        null
    }
}
