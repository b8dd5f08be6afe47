/*
 * Turns the device token into a serialized update request. It asks the opaque object core for a
 * payload built from the token, serializes that Payload and returns the bytes as a success result.
 */
package com.belnevio.sse.core.api

import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.models.Payload

internal class DeviceTokenUpdateLambda(private val core: IMMECore,
                                       private val impl: ApiCoreImpl,
                                       private val token: String) {

    suspend operator fun invoke(): InMobileResult<ByteArray> {
        val payloadResult =
            impl.opaqueObjectCore.generateUpdateDeviceTokenPayload(token)

        // On failure the core's error is passed on unchanged and nothing is serialized.
        if(!payloadResult.isSuccess) {
            return InMobileResult(error = payloadResult.error)
        }

        val modelPayloadBytes =
            core.serializer.serialize(payloadResult.result, Payload::class.java).toByteArray()

        return InMobileResult(true, modelPayloadBytes)
    }



}
