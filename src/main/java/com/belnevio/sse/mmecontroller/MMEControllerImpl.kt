package com.belnevio.sse.mmecontroller

import android.app.Application
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.belnevio.DeviceAccessBiometricsCallback
import com.belnevio.InAuthenticateMessage
import com.belnevio.MMEConstants
import com.belnevio.MalwareLog
import com.belnevio.RootLog
import com.belnevio.WhiteboxPolicy
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.MMECore

/**
 * The round trips with the server: each call builds its payload through the engine
 * ([MMECore.api]), posts it to the given URL and hands the answer back to the engine.
 */
internal class MMEControllerImpl : IMMEController {

    private val core get() = MMECore.instance

    private suspend fun send(payload: InMobileResult<ByteArray>, serverURL: String): InMobileResult<Map<String, Any>> {
        if (!payload.isSuccess) return InMobileResult(error = payload.error)
        val sent = core.network.sendBytes(serverURL, payload.result!!)
        if (!sent.isSuccess) return InMobileResult(error = sent.error)
        val response = sent.result!!
        if (response.code >= 300) {
            return InMobileResult.errorResult("SERVER_ERROR", "8101", "Server answered ${response.code}")
        }
        return core.api.handlePayload(response.data)
    }

    override suspend fun sendLogs(
        logSelectionList: List<String>,
        customMap: Map<String, String>?,
        transactionId: String?,
        serverURL: String,
        disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>?
    ): InMobileResult<Map<String, Any>> =
        send(core.mme.generateLogPayload(logSelectionList, customMap.orEmpty(), transactionId, disclosureMap.orEmpty()), serverURL)

    override suspend fun sendCustomLog(
        customLogMap: Map<String, String>,
        transactionId: String,
        serverURL: String,
        disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>
    ): InMobileResult<Map<String, Any>> =
        send(core.mme.generateLogPayload(emptyList(), customLogMap, transactionId, disclosureMap), serverURL)

    override suspend fun sendCustomerResponse(
        response: String,
        inAuthenticateMessage: InAuthenticateMessage,
        serverURL: String,
        customMap: Map<String, String>,
        eventId: String,
        priority: String
    ): InMobileResult<Map<String, Any>> =
        send(core.api.generateCustomerResponsePayload(inAuthenticateMessage, response, eventId, priority), serverURL)

    override suspend fun requestListUpdate(
        requestSelectionList: List<String>,
        deltaVersion: String?,
        serverURL: String
    ): InMobileResult<Map<String, Any>> =
        send(core.api.generateListRequestPayload(requestSelectionList, deltaVersion.orEmpty()), serverURL)

    override suspend fun requestListVersion(signatureFile: String): InMobileResult<String> =
        core.api.getListVersion(signatureFile)

    override suspend fun updateDeviceToken(deviceToken: String, serverURL: String): InMobileResult<Map<String, Any>> =
        send(core.api.generateUpdateDeviceTokenPayload(deviceToken), serverURL)

    override suspend fun getPendingMessagesFromServer(serverURL: String): InMobileResult<List<InAuthenticateMessage>> {
        val result = send(core.api.generatePendingMessagesRequest(), serverURL)
        if (!result.isSuccess) return InMobileResult(error = result.error)
        val messages = result.result?.get("customer_messages") ?: return InMobileResult(true, emptyList())
        val list = core.serializer.deserialize<Array<InAuthenticateMessage>>(
            core.serializer.serialize(messages, Any::class.java), Array<InAuthenticateMessage>::class.java
        )
        return InMobileResult(true, list.toList())
    }

    override suspend fun handlePayload(opaqueObject: ByteArray): InMobileResult<Map<String, Any>> =
        core.api.handlePayload(opaqueObject)

    override suspend fun unregister(serverUrl: String): InMobileResult<Map<String, Any>> =
        send(core.api.generateUnRegistration(), serverUrl)

    override suspend fun getRootDetectionState(detectHiddenBinaries: Boolean): InMobileResult<RootLog> =
        core.api.getRootDetectionState(detectHiddenBinaries)

    override suspend fun getMalwareDetectionState(): InMobileResult<MalwareLog> =
        core.api.getMalwareDetectionState()

    override suspend fun initiate(
        accountGuid: String,
        serverKeysMessage: ByteArray,
        applicationId: String?,
        advertisingId: String?,
        customMap: Map<String, String?>?,
        serverUrl: String,
        deviceToken: String?
    ): InMobileResult<Map<String, Any>> {
        val init = core.api.initialize(accountGuid, serverKeysMessage, applicationId, advertisingId, true)
        if (!init.isSuccess) return InMobileResult(error = init.error)
        @Suppress("UNCHECKED_CAST")
        return send(core.api.generateRegistration(customMap as Map<String, String>?, deviceToken, !deviceToken.isNullOrEmpty()), serverUrl)
    }

    override suspend fun authenticate(
        application: Application,
        activity: FragmentActivity,
        promptInfo: BiometricPrompt.PromptInfo,
        callback: DeviceAccessBiometricsCallback
    ): InMobileResult<Boolean> = core.api.authenticate(activity, promptInfo, callback)

    override suspend fun whiteBoxCreateItem(filename: String, data: ByteArray, vararg policies: WhiteboxPolicy): InMobileResult<String> =
        core.api.whiteBoxCreateItem(filename, data, arrayOf(*policies))

    override suspend fun whiteBoxReadItem(filename: String, vararg policies: WhiteboxPolicy): InMobileResult<ByteArray> =
        core.api.whiteBoxReadItem(filename, arrayOf(*policies))

    override suspend fun whiteBoxUpdateItem(filename: String, data: ByteArray, vararg policies: WhiteboxPolicy): InMobileResult<String> =
        core.api.whiteBoxUpdateItem(filename, data, arrayOf(*policies))

    override suspend fun whiteBoxDestroyItem(filename: String, vararg policies: WhiteboxPolicy): InMobileResult<String> =
        core.api.whiteBoxDestroyItem(filename, arrayOf(*policies))
}
