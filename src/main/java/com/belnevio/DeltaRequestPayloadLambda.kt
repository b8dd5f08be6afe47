/*
 * Checks the selection list, asks the shared MME core for a delta request payload, records the
 * call in ApiStats, and passes the bytes or error to the callback. A null or empty list ends the
 * run early with an InvalidParameterException coded 1215, so neither the core nor the stats store
 * is touched.
 */
package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

/**
 * Generates the delta request payload for the given selection list, records the API usage
 * and reports the outcome to the callback.
 */
internal class DeltaRequestPayloadLambda(
    private val requestSelectionList: List<String>?,
    private val callback: InMobileByteArrayCallback,
    private val argument: String?
) {
    suspend fun invoke() {
        try {
            if (requestSelectionList == null || requestSelectionList.isEmpty()) {
                callback.onComplete(
                    null,
                    InvalidParameterException(
                        "MISSING_PARAMETER : REQUEST_SELECTION_LIST",
                        "1215",
                        "RequestSelectionList is null or empty"
                    )
                )
                return
            }
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: Exception) {
            e.bio()
            return
        }
        Bio.trace()
        val result =
            MMECore.instance.mme
                .generateDeltaRequestPayload(requestSelectionList!!, argument!!)
        Bio.trace()
        // Stats are stored once the core call returns, whether it produced a payload or an error.
        ApiStats.store(
            "MME:generateDeltaRequestPayload:",
            "MME:generateDeltaRequestPayload:"
        )
        Bio.trace()
        try {
            // A result of any other type makes the cast throw, which is logged through bio instead
            // of reaching the callback.
            val payload: ByteArray? = result.result as ByteArray?
            val error: InMobileException? = result.error
            if (error != null) {
                // Core errors carry 6007 ahead of their own code when the callback sees them.
                error.prependCode("6007")
            }
            callback.onComplete(payload, error)
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: Exception) {
            e.bio()
        }
    }
}
