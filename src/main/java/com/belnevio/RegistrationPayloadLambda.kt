/*
 * Asks the shared MME core for a registration payload, records the call under one of two ApiStats
 * keys, and forwards the payload and any error to the callback. Null inputs go straight to the
 * core without checks.
 */
package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

/**
 * Generates the registration payload, records the API usage and reports the outcome to the callback.
 */
internal class RegistrationPayloadLambda(
    private val parameters: Map<String, String>?,
    private val argument: String?,
    private val callback: InMobileCallback<ByteArray>
) {
    suspend fun invoke() {
        Bio.trace()
        val result =
            MMECore.instance.mme
                .generateRegistrationPayload(parameters, argument)
        Bio.trace()
        // The plain key is used only when both values are present; for example, parameters set but
        // argument null is stored under the Overloads key.
        if (parameters != null && argument != null) {
            ApiStats.store(
                "MME:generateRegistrationPayload:",
                "MME:generateRegistrationPayload:"
            )
        } else {
            ApiStats.store(
                "MME:Overloads:generateRegistrationPayload:",
                "MME:Overloads:generateRegistrationPayload:"
            )
        }
        Bio.trace()
        try {
            val payload = result.result
            val ex = result.error
            if (ex != null) {
                // Core errors gain the 6002 prefix before the callback sees them; anything the
                // callback throws is logged and not rethrown.
                ex.prependCode("6002")
            }
            callback.onComplete(payload, ex)
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: Exception) {
            e.bio()
        }
    }
}
