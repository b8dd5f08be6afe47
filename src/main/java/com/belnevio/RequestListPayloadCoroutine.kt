/*
 * Runs as a coroutine body that turns a request selection list into a request payload through the
 * shared MME instance, records an API statistic, and passes the result and error to the byte-array
 * callback. A null or empty list is reported as an InvalidParameterException with code 1196, and
 * the method returns before the MME is reached.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio as exceptionBio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.mme.IMME
import com.belnevio.sse.utilities.ApiStats
import kotlinx.coroutines.CoroutineScope

internal class RequestListPayloadCoroutine(
    private val list: List<*>?,
    private val callback: InMobileByteArrayCallback,
    private val sponsorId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        if (list == null || list.isEmpty()) {
            Bio.trace()
            try {
                callback.onComplete(
                    null,
                    InvalidParameterException(
                        "MISSING_PARAMETER : REQUEST_SELECTION_LIST",
                        "1196",
                        "RequestSelectionList is null or empty"
                    )
                )
            } catch (e: Exception) {
                e.exceptionBio()
            }
            return
        }
        Bio.trace()
        val mme: IMME = MMECore.instance.mme
        // The unchecked cast only changes the static type, so element types are not verified here
        // and the list reaches the MME unchanged.
        @Suppress("UNCHECKED_CAST")
        val payloadResult = mme.generateListRequestPayload(list as List<String>, sponsorId)
        Bio.trace()
        ApiStats.store(
            "MME:generateListRequestPayload:",
            "MME:generateListRequestPayload:"
        )
        Bio.trace()
        try {
            val result = payloadResult.result
            val error = payloadResult.error
            // Only a non-null error gets the 6006 prefix; exceptions from the callback are logged
            // below instead of propagating.
            error?.prependCode("6006")
            callback.onComplete(result, error)
        } catch (e: Exception) {
            e.exceptionBio()
        }
    }
}
