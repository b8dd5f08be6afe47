package com.belnevio.sse.core.api

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.belnevio.DeviceAccessBiometricsCallback
import com.belnevio.InMobileException
import com.belnevio.InAuthenticateMessage
import com.belnevio.MMEConstants
import com.belnevio.MalwareLog
import com.belnevio.RootLog
import com.belnevio.WhiteboxPolicy
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.ids.IDeviceId
import com.belnevio.sse.core.payload.OpaqueObjectImpl
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.datacollection.snapshots.Snapshots
import com.belnevio.sse.datacollection.sources.DataSources
import com.belnevio.sse.datacollection.sources.values.MalwareValues
import com.belnevio.sse.datacollection.sources.values.RootValues
import com.belnevio.sse.ext.bio
import com.belnevio.sse.models.DisabledLogs
import com.belnevio.sse.models.Payload
import com.belnevio.sse.models.RegistrationResponse
import com.belnevio.sse.models.ServerInstructionSet
import com.belnevio.sse.models.ServerKeys
import com.belnevio.sse.models.SignatureList
import com.belnevio.sse.utilities.WhiteBoxUtil
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.coroutineScope

/**
 * The SDK's engine: builds the encrypted payloads (through [opaqueObjectCore]), reads the server's
 * answers and keeps what they set (lists, settings, licence, registration).
 */
internal class ApiCoreImpl : IApiCore {

    val opaqueObjectCore = OpaqueObjectImpl()

    private var lastResult: InMobileResult<*>? = null

    companion object {
        /** The disclosures of the last log request; null when the caller gave none. */
        @JvmStatic
        var disclosureMap: MutableMap<MMEConstants.DISCLOSURES, Boolean>? = null
    }

    private val core get() = MMECore.instance

    private fun bytes(result: InMobileResult<Payload>): InMobileResult<ByteArray> =
        if (!result.isSuccess) InMobileResult(error = result.error)
        else InMobileResult(true, core.serializer.serialize(result.result, Payload::class.java).toByteArray())

    suspend fun storeDeviceId(box: ColorBoxes, id: IDeviceId) {
        id.idOrNull()?.let { core.storage.putString(box, id.storageKey, it) }
    }

    suspend fun fetchResult(): InMobileResult<*>? = lastResult

    suspend fun processPending() {
        core.storage.preload()
    }

    suspend fun submitNamedTask(name: String) {
        core.storage.putPlainText("lastTask", name)
    }

    override suspend fun initialize(
        accountGuid: String,
        serverKeysMessage: ByteArray,
        applicationId: String?,
        advertisingId: String?,
        checkInitParams: Boolean
    ): InMobileResult<String> {
        if (checkInitParams && accountGuid.isBlank()) {
            return InMobileResult.errorResult("MISSING_PARAMETER : ACCOUNT_GUID", "1102", "Account GUID is null or empty")
        }
        val keysText = serverKeysMessage.toString(Charsets.UTF_8)
        val keys = try {
            core.serializer.deserialize<ServerKeys>(keysText, ServerKeys::class.java)
        } catch (e: Exception) {
            e.bio()
            return InMobileResult.errorResult("INVALID_SERVER_KEYS", "1103", "Server keys message is invalid")
        }
        coroutineScope { StoreKeysCoroutine(core.storage, applicationId, accountGuid, keysText, keys).store(this) }
        RsaKeyPairInitializer().run()
        DeviceIdCollector(core, ColorBoxes.COLORBOX_GREY, this).collect()
        core.isInitialized = true
        core.isRegistered = core.storage.getString(ColorBoxes.COLORBOX_GREY, "registered") == "true"
        return InMobileResult(true, "SUCCESS")
    }

    override suspend fun upgrade(
        accountGuid: String,
        serverKeysMessage: ByteArray,
        applicationId: String?,
        advertisingId: String?,
        deviceToken: String?
    ): InMobileResult<ByteArray> {
        val init = initialize(accountGuid, serverKeysMessage, applicationId, advertisingId, true)
        if (!init.isSuccess) return InMobileResult(error = init.error)
        return generateRegistration(null, deviceToken, deviceToken != null)
    }

    override suspend fun handlePayload(opaqueObject: ByteArray): InMobileResult<Map<String, Any>> {
        val response = opaqueObjectCore.handlePayload(opaqueObject)
        if (!response.isSuccess) return InMobileResult(error = response.error)
        val map = mutableMapOf<String, Any>()
        response.result!!.objs.forEach { obj ->
            when (obj.type) {
                "registration_response" -> {
                    val reg = core.serializer.deserialize<RegistrationResponse>(obj.data.toString(), RegistrationResponse::class.java)
                    storeLists(reg)
                    reg.broadcastkey?.data?.forEach { (name, key) ->
                        core.storage.putBytes(ColorBoxes.COLORBOX_BLACK, name, key.toByteArray())
                    }
                    core.storage.putString(ColorBoxes.COLORBOX_GREY, "registered", "true")
                    core.isRegistered = true
                }
                "signature_lists" -> storeLists(
                    RegistrationResponse(core.serializer.deserialize<Array<SignatureList>>(obj.data.toString(), Array<SignatureList>::class.java).toList())
                )
                "server_instruction_set" -> {
                    val set = core.serializer.deserialize<ServerInstructionSet>(obj.data.toString(), ServerInstructionSet::class.java)
                    core.storage.putString(
                        ColorBoxes.COLORBOX_GREY, "disabledLogs",
                        core.serializer.serialize(set.settings.disabledLogs, DisabledLogsTypeToken().type)
                    )
                    core.storage.putString(ColorBoxes.COLORBOX_BLACK, "replayDetectionStatus", set.settings.replayDetection.status)
                    core.storage.putString(
                        ColorBoxes.COLORBOX_BLACK, "replayDetectionThreshold", set.settings.replayDetection.thresholdTime.toString()
                    )
                    core.storage.putString(
                        ColorBoxes.COLORBOX_GREY, "license", core.serializer.serialize(set.license, ServerInstructionSet.License::class.java)
                    )
                }
                "unregister_response" -> {
                    core.storage.remove(ColorBoxes.COLORBOX_GREY, "registered")
                    core.isRegistered = false
                }
            }
            map[obj.type] = core.serializer.deserialize<Any>(obj.data.toString(), Any::class.java)
        }
        return InMobileResult(true, map)
    }

    /** Keeps the server's lists (malware, root, log configuration) and their versions, at registration or on a list request. */
    private suspend fun storeLists(lists: RegistrationResponse) {
        lists.signatureList.forEach {
            core.storage.putSigfile(it.data.type.replace("malwareV2", "malware"), core.serializer.serialize(it.data, it.data.javaClass))
        }
        lists.getVersions()["malware"]?.let { core.storage.putPlainText("remoteMwSigVersion", it) }
        lists.getVersions()["root"]?.let { core.storage.putPlainText("remoteRootSigVersion", it) }
        lists.getVersions()["log_config"]?.let {
            core.storage.putPlainText("remoteLogConfigVersion", it)
            core.storage.putPlainText("logConfigListVersion", it)
        }
    }

    override suspend fun getListVersion(listType: String): InMobileResult<String> =
        @Suppress("UNCHECKED_CAST")
        (SigVersionLookup(listType)() as InMobileResult<String>)

    override suspend fun getRootDetectionState(detectHiddenBinaries: Boolean): InMobileResult<RootLog> =
        core.dataSources[DataSources.ROOT][if (detectHiddenBinaries) RootValues.DEEP_ROOT else RootValues.ROOT]

    override suspend fun getMalwareDetectionState(): InMobileResult<MalwareLog> =
        core.dataSources[DataSources.MALWARE][MalwareValues.MALWARE]

    override suspend fun generateRegistration(
        customLog: Map<String, String>?,
        deviceToken: String?,
        includeDeviceToken: Boolean
    ): InMobileResult<ByteArray> =
        bytes(opaqueObjectCore.generateRegistrationPayload(customLog, if (includeDeviceToken) deviceToken else null))

    override suspend fun generateUnRegistration(): InMobileResult<ByteArray> =
        bytes(opaqueObjectCore.generateUnregisterPayload())

    override suspend fun generateUpdateDeviceTokenPayload(deviceToken: String?): InMobileResult<ByteArray> {
        val result = DeviceTokenUpdateLambda(core, this, deviceToken ?: "")()
        if (result.isSuccess && deviceToken != null) core.storage.putString(ColorBoxes.COLORBOX_GREY, "deviceToken", deviceToken)
        return result
    }

    override suspend fun isDeviceTokenUpdated(deviceToken: String): InMobileResult<Boolean> =
        InMobileResult(true, core.storage.getString(ColorBoxes.COLORBOX_GREY, "deviceToken") == deviceToken)

    override suspend fun generateUbaPayload(payload: String): InMobileResult<ByteArray> =
        bytes(opaqueObjectCore.generateUbaPayload(payload))

    override suspend fun generateCustomerResponsePayload(
        inAuthenticateMessage: InAuthenticateMessage,
        response: String,
        eventId: String,
        priority: String
    ): InMobileResult<ByteArray> {
        val result = CustomerResponseRequest(core, this, inAuthenticateMessage, response, eventId, priority)()
        return if (result.isSuccess) InMobileResult(true, result.result) else InMobileResult(error = result.error)
    }

    override suspend fun generateListRequestPayload(requestList: List<String>, version: String): InMobileResult<ByteArray> =
        DisabledLogsFilterLambda(this, requestList, version)()

    override suspend fun generateDeltaRequestPayload(requestList: List<String>, version: String): InMobileResult<ByteArray> {
        val result = DeltaRequest(this, requestList, version)()
        return if (result.isSuccess) InMobileResult(true, result.result) else InMobileResult(error = result.error)
    }

    override suspend fun generateLogPayload(
        clientLogConfig: List<Snapshots>,
        includeAndroidMessageDigest: Boolean,
        customLog: Map<String, String>?,
        transactionId: String?,
        disclosureMap: MutableMap<MMEConstants.DISCLOSURES, Boolean>?
    ): InMobileResult<ByteArray> {
        ApiCoreImpl.disclosureMap = disclosureMap
        val disabled = core.storage.getString(ColorBoxes.COLORBOX_GREY, "disabledLogs")?.let {
            DisabledLogs(core.serializer.deserialize<List<String>>(it, DisabledLogsTypeToken().type))
        }
        return bytes(
            opaqueObjectCore.generateLogPayload(clientLogConfig, includeAndroidMessageDigest, customLog, transactionId ?: "", disabled ?: DisabledLogs(emptyList()))
        )
    }

    override suspend fun isRegistered(): InMobileResult<Boolean> = InMobileResult(true, core.isRegistered)

    override suspend fun generatePendingMessagesRequest(): InMobileResult<ByteArray> {
        val result = PendingMessagesRequest(core, this)()
        return if (result.isSuccess) InMobileResult(true, result.result) else InMobileResult(error = result.error)
    }

    override suspend fun isBiometricsEnrolled(): InMobileResult<Boolean> = CheckBiometricAvailability.check()

    override suspend fun authenticate(
        activity: FragmentActivity,
        promptInfo: BiometricPrompt.PromptInfo,
        callback: DeviceAccessBiometricsCallback
    ): InMobileResult<Boolean> {
        @Suppress("UNCHECKED_CAST")
        return BiometricAuthenticate(activity, callback, promptInfo)() as InMobileResult<Boolean>
    }

    /**
     * The licence the server sent: the entitlement must be listed and the licence unexpired.
     * Before any licence has been received the answer is [defaultToTrue].
     */
    override suspend fun hasEntitlement(entitlement: Entitlements, defaultToTrue: Boolean): Boolean {
        val stored = core.storage.getString(ColorBoxes.COLORBOX_GREY, "license") ?: return defaultToTrue
        val license = core.serializer.deserialize<ServerInstructionSet.License>(stored, ServerInstructionSet.License::class.java)
        if (license.expirationDate in 1 until System.currentTimeMillis()) return false
        return license.entitlements.contains(entitlement.value)
    }

    override suspend fun whiteBoxCreateItem(name: String, data: ByteArray, policies: Array<WhiteboxPolicy>): InMobileResult<String> {
        val key = try {
            WhiteBoxUtil.handlePolicies(name, "allowed", policies) as String
        } catch (e: InMobileException) {
            return InMobileResult(error = e.prependCode("1015"))
        }
        if (core.storage.exists(ColorBoxes.COLORBOX_WHITE, key)) {
            return InMobileResult.errorResult("FILE_ALREADY_EXISTS", "1397", "File already exists in white box")
        }
        core.storage.putBytes(ColorBoxes.COLORBOX_WHITE, key, data)
        return InMobileResult(true, "STORAGE_TYPE_SSE")
    }

    override suspend fun whiteBoxReadItem(name: String, policies: Array<WhiteboxPolicy>): InMobileResult<ByteArray> {
        val result = WhiteboxFileCheck(core, this, name, policies).run()
        return if (result.isSuccess) InMobileResult(true, result.result as ByteArray?) else InMobileResult(error = result.error)
    }

    override suspend fun whiteBoxDestroyItem(name: String, policies: Array<WhiteboxPolicy>): InMobileResult<String> =
        DeleteWhiteboxItemCoroutine(name, policies, core, this)()

    override suspend fun whiteBoxUpdateItem(name: String, data: ByteArray, policies: Array<WhiteboxPolicy>): InMobileResult<String> =
        StoreWhiteboxItemCoroutine(name, data, policies, core, this)()
}
