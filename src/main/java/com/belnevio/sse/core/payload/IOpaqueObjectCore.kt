/*
 * Declares the suspend operations that build outgoing payloads for registration, customer
 * responses, logs, unregistering, delta and list requests, device token updates, pending messages
 * and a string-based payload, each returned wrapped in InMobileResult. One method runs the other
 * way, turning raw bytes into a Response.
 */
package com.belnevio.sse.core.payload

import com.belnevio.sse.InMobileResult
import com.belnevio.sse.datacollection.snapshots.Snapshots
import com.belnevio.sse.models.DisabledLogs
import com.belnevio.sse.models.Payload
import com.belnevio.sse.models.Response

interface IOpaqueObjectCore {
    /**
     * Generates a registration payload.
     * @param customLog customized logging map
     * @param deviceToken current device push token
     * @return [InMobileResult] Payload on success
     */
    suspend fun generateRegistrationPayload(
        customLog: Map<String, String>?,
        deviceToken: String?,
    ): InMobileResult<Payload>

    suspend fun generateCustomerResponsePayload(
        confirmationId: String,
        response: String,
        eventId: String,
        priority: String,
    ): InMobileResult<Payload>

    /**
     * customLog has a default of null but sits before required parameters, so a caller that omits
     * it must pass transactionId and instructionSetImpact as named arguments.
     */
    suspend fun generateLogPayload(
        snapshots: List<Snapshots>,
        includeAndroidMessageDigest: Boolean,
        customLog: Map<String, String>? = null,
        transactionId: String,
        instructionSetImpact: DisabledLogs,
    ): InMobileResult<Payload>

    /**
     * This is the only method that consumes bytes rather than producing a Payload.
     */
    suspend fun handlePayload(opaqueObject: ByteArray): InMobileResult<Response>
    suspend fun generateUnregisterPayload(): InMobileResult<Payload>
    /**
     * Takes a fromVersion and toVersion range, whereas the list request below takes a single
     * version.
     */
    suspend fun generateDeltaRequestPayload(
        requestList: List<String>,
        fromVersion: String,
        toVersion: String,
    ): InMobileResult<Payload>

    suspend fun generateListRequestPayload(
        requestList: List<String>,
        version: String,
    ): InMobileResult<Payload>

    /**
     * deviceToken is nullable here, as in generateRegistrationPayload.
     */
    suspend fun generateUpdateDeviceTokenPayload(deviceToken: String?): InMobileResult<Payload>
    suspend fun generatePendingMessagesRequest(): InMobileResult<Payload>
    suspend fun generateUbaPayload(payload: String): InMobileResult<Payload>
}
