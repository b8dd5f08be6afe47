/*
 * Turns a customer's response to an authentication message into serialized payload bytes. The
 * opaque object core builds the payload, and the core's serializer encodes it as a Payload. A
 * failed build returns an unsuccessful result with null data and the builder's error.
 */
package com.belnevio.sse.core.api

import com.belnevio.InAuthenticateMessage
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.models.Payload

internal class CustomerResponseRequest(
    private val core: IMMECore,
    private val impl: ApiCoreImpl,
    private val message: InAuthenticateMessage,
    private val validationID: String,
    private val assessmentID: String,
    private val responseCode: String
) {

    suspend operator fun invoke(): InMobileResult<ByteArray?> {
        val headers = HashMap<String, String>()
        headers["type"] = "customer_messages_get"

        // The payload is built from the message's confirmation ID and this request's validation
        // ID, assessment ID and response code, and a null confirmation ID is passed as an empty
        // string.
        impl.opaqueObjectCore.generateCustomerResponsePayload(
            message.confirmationID.orEmpty(),
            validationID,
            assessmentID,
            responseCode
        ).let {
            if (!it.isSuccess) return InMobileResult(false, null, it.error)
            return InMobileResult(true, core.serializer.serialize(it.result, Payload::class.java).toByteArray())
        }
    }
}
