/*
 * Asks the opaque-object core for a registration payload built from the optional map and the
 * identifier, serializes it as a Payload, and returns the UTF-8 bytes in a successful result.
 */
package com.belnevio.sse.core.api

import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.models.Payload

internal class RegistrationPayloadGenerator(
    private val core: IMMECore,
    private val impl: ApiCoreImpl,
    private val map: Map<String, String>?,
    private val identifier: String,
) {

    suspend fun run(): InMobileResult<ByteArray> {
        val payload: Payload?

        val opaqueObjectCore = impl.opaqueObjectCore
        val result = opaqueObjectCore.generateRegistrationPayload(map, identifier)

        // A failed generation returns its error unchanged.
        if (!result.isSuccess) return InMobileResult(error = result.error)
        else payload = result.result

        return InMobileResult(
            true,
            core.serializer.serialize(payload, Payload::class.java).toByteArray(),
        )
    }
}
