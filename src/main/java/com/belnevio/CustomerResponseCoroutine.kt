/*
 * Runs as a coroutine body that asks the shared MME instance to build a customer response payload
 * from an authentication message, app name, API key and sponsor id, records an API statistic, then
 * hands the payload's result and error to the callback. A null message is reported as an
 * InvalidParameterException with code 25282, and the MME is never called.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio as exceptionBio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.mme.IMME
import com.belnevio.sse.utilities.ApiStats
import kotlinx.coroutines.CoroutineScope

internal class CustomerResponseCoroutine(
    private val message: InAuthenticateMessage?,
    private val callback: InMobileCallback<*>,
    private val appName: String,
    private val apiKey: String,
    private val sponsorId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        if (message == null) {
            callback.onComplete(
                null,
                InvalidParameterException(
                    "MISSING_PARAMETER : MESSAGES",
                    "25282",
                    "Message is null or empty"
                )
            )
            return
        }
        Bio.trace()
        val mme: IMME = MMECore.instance.mme
        val payloadResult = mme.generateCustomerResponsePayload(message, appName, apiKey, sponsorId)
        Bio.trace()
        ApiStats.store(
            "MME:generateCustomerResponsePayload:",
            "MME:generateCustomerResponsePayload:"
        )
        Bio.trace()
        try {
            val result = payloadResult.result
            val error = payloadResult.error
            // Only a non-null error gets the 4006 code prefix; when there is no error the callback
            // receives null as the error.
            error?.prependCode("4006")
            callback.onComplete(result, error)
        } catch (e: Exception) {
            e.exceptionBio()
        }
    }
}
