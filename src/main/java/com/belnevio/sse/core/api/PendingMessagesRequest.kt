/*
 * Builds a pending-messages request through the opaque object core and serializes it as a Payload
 * with the injected core's serializer.
 */
package com.belnevio.sse.core.api

import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.models.Payload

internal class PendingMessagesRequest(
    private val core: IMMECore,
    private val impl: ApiCoreImpl
) {
    suspend operator fun invoke(): InMobileResult<ByteArray?> {
        impl.opaqueObjectCore.generatePendingMessagesRequest().let {
            // On failure, nothing is serialized and the builder's error is passed through with
            // null data.
            if (!it.isSuccess) return InMobileResult(false, null, it.error)
            return InMobileResult(true, core.serializer.serialize(it.result, Payload::class.java).toByteArray())
        }
    }
}
