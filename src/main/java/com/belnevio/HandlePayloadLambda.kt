/*
 * Checks an opaque payload, passes it to the MME core's handlePayload, records an API statistic
 * and forwards the result and error to the callback. A null or empty payload completes with an
 * InvalidParameterException coded 1253, and the core is not called. Exceptions from the callback
 * are logged, not propagated.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

internal class HandlePayloadLambda(
    private val payload: ByteArray?,
    private val callback: InMobileCallback<*>
) {
    suspend operator fun invoke() {
        try {
            if (payload == null || payload.isEmpty()) {
                Bio.trace()
                callback.onComplete(
                    null,
                    InvalidParameterException("MISSING_PARAMETER : OPAQUE_OBJECT", "1253", "OpaqueObject is null or empty")
                )
                return
            }
        } catch (e: Exception) {
            e.bio()
            return
        }

        Bio.trace()
        // The early return above ensures payload is non-null and non-empty here.
        val result = MMECore.instance.mme.handlePayload(payload!!)
        Bio.trace()
        ApiStats.store("MME:handlePayload:", "MME:handlePayload:")

        Bio.trace()
        try {
            val value = result.result
            val error = result.error
            // Prefixes the error's code with 6009; a null error is passed as is.
            error?.prependCode("6009")
            callback.onComplete(value, error)
        } catch (e: Exception) {
            e.bio()
        }
    }
}
