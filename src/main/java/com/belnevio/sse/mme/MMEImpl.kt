/*
 * Implements IMME as a thin layer over the shared MMECore.instance, passing each call to its api
 * object and returning that call's InMobileResult unchanged. generateLogPayload is the exception:
 * it first turns the caller's list of log names into snapshots, falling back to the server's
 * stored log configuration when the list is empty. It also raises a flag for the message digest
 * entry and rejects a selection that matches nothing before handing off to the core. The whitebox
 * methods turn their vararg policies into a plain array, dropping nulls where the parameter allows
 * them.
 */
package com.belnevio.sse.mme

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
import com.belnevio.sse.datacollection.snapshots.Snapshots
import com.belnevio.sse.models.SignatureData

/**
 * Holds no state of its own: every call reads the core's singleton, so whatever that singleton
 * holds is shared by all instances of this class.
 */
internal class MMEImpl : IMME {
    override suspend fun init(
        application: Application,
        accountGuid: String,
        serverKeysMessage: ByteArray,
        applicationId: String,
        advertisingId: String
    ): InMobileResult<String> {
        return MMECore.instance.api.initialize(
            accountGuid,
            serverKeysMessage,
            applicationId,
            advertisingId
        )
    }

    override suspend fun isRegistered(): InMobileResult<Boolean> {
        return MMECore.instance.api.isRegistered()
    }

    override suspend fun generateRegistrationPayload(
        customLog: Map<String, String>?,
        deviceToken: String?
    ): InMobileResult<ByteArray> {
        return MMECore.instance.api.generateRegistration(customLog, deviceToken)
    }

    override suspend fun getListVersion(listType: String): InMobileResult<String> {
        return MMECore.instance.api.getListVersion(listType)
    }

    override suspend fun generateListRequestPayload(
        requestList: List<String>,
        version: String
    ): InMobileResult<ByteArray> {
        return MMECore.instance.api.generateListRequestPayload(requestList, version)
    }

    override suspend fun generateDeltaRequestPayload(
        requestList: List<String>,
        version: String
    ): InMobileResult<ByteArray> {
        return MMECore.instance.api.generateDeltaRequestPayload(requestList, version)
    }

    override suspend fun generatePendingMessagesRequest(): InMobileResult<ByteArray> {
        return MMECore.instance.api.generatePendingMessagesRequest()
    }

    override suspend fun generateLogPayload(
        logSelectionList: List<String>,
        customLog: Map<String, String>,
        transactionId: String?,
        disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>
    ): InMobileResult<ByteArray> {
        // Snapshots are gathered in selection order with no de-duplication, so a name listed twice
        // adds its snapshot twice.
        val snapshots = mutableListOf<Snapshots>()
        var includeMessageDigest = false

        // An empty selection stands for the server's log configuration: the names of its log_config list.
        logSelectionList.ifEmpty { serverLogConfig() }.forEach {
            // A name with no known snapshot yields null and is dropped quietly; ["unknown", "x"],
            // where "x" resolves, goes on with one snapshot and no error.
            val snapshotFromName =
                MMECore.instance.snapshots.snapshotFromClientName(it)
            // Checked apart from the lookup, so this name sets the digest flag whether or not it
            // also maps to a snapshot.
            if (it == "android_message_digest") {
                includeMessageDigest = true
            }

            if (snapshotFromName != null) {
                snapshots.add(snapshotFromName)
            }
        }

        // A non-empty selection that matches nothing known is rejected
        if (!includeMessageDigest && snapshots.isEmpty()) {
            // An empty selection skips this error and goes on with what the server's log
            // configuration names (nothing before the server sent one). ["android_message_digest"]
            // alone passes, while ["unknown"] returns error 1166.
            if (logSelectionList.isNotEmpty()) {
                return InMobileResult.errorResult(
                    "THE SELECTED LOGS ARE NOT IN THE SERVER LOG CONFIGURATION",
                    "1166",
                    "Selected logs are not in the server log config: $logSelectionList"
                )
            }
        }

        // toMutableMap hands the core a new map, so changes made to it there do not reach the
        // caller's disclosure map.
        return MMECore.instance.api.generateLogPayload(
            snapshots,
            includeMessageDigest,
            customLog,
            transactionId,
            disclosureMap.toMutableMap()
        )
    }

    /**
     * Reads the stored "log_config" sigfile, deserializes it as SignatureData and keeps the
     * non-null entry names. It returns an empty list when nothing is stored, and ifEmpty calls it
     * only when the caller's selection is empty.
     */
    private suspend fun serverLogConfig(): List<String> =
        MMECore.instance.storage.getSigfile("log_config")?.let {
            MMECore.instance.serializer.deserialize<SignatureData>(it, SignatureData::class.java).entry.mapNotNull { entry -> entry.name }
        }.orEmpty()

    override suspend fun generateCustomerResponsePayload(
        inAuthenticateMessage: InAuthenticateMessage,
        response: String,
        eventId: String,
        priority: String
    ): InMobileResult<ByteArray> {
        return MMECore.instance.api.generateCustomerResponsePayload(
            inAuthenticateMessage,
            response,
            eventId,
            priority
        )
    }

    override suspend fun handlePayload(opaqueObject: ByteArray): InMobileResult<Map<String, Any>> {
        return MMECore.instance.api.handlePayload(opaqueObject)
    }

    override suspend fun authenticate(
        activity: FragmentActivity,
        promptInfo: BiometricPrompt.PromptInfo,
        callback: DeviceAccessBiometricsCallback
    ): InMobileResult<Boolean> {
        return MMECore.instance.api.authenticate(activity, promptInfo, callback)
    }


    /**
     * Returns the unregistration payload built by the core as bytes, not a yes or no status.
     */
    override suspend fun unRegister(): InMobileResult<ByteArray> {
        return MMECore.instance.api.generateUnRegistration()
    }

    override suspend fun isDeviceTokenUpdated(deviceToken: String): InMobileResult<Boolean> {
        return MMECore.instance.api.isDeviceTokenUpdated(deviceToken)
    }

    override suspend fun generateUpdateDeviceTokenPayload(deviceToken: String): InMobileResult<ByteArray> {
        return MMECore.instance.api.generateUpdateDeviceTokenPayload(deviceToken)
    }

    override suspend fun upgrade(
        application: Application,
        accountGUID: String,
        serverKeysMessage: ByteArray,
        applicationID: String,
        advertisingID: String?,
        deviceToken: String?
    ): InMobileResult<ByteArray> {
        // Unlike init, the advertising id is nullable here, and a device token travels along, so
        // both can be absent during an upgrade.
        return MMECore.instance.api.upgrade(
            accountGUID,
            serverKeysMessage,
            applicationID,
            advertisingID,
            deviceToken
        )
    }

    override suspend fun isBiometricsEnrolled(): InMobileResult<Boolean> {
        return MMECore.instance.api.isBiometricsEnrolled()
    }

    override suspend fun getMalwareDetectionState(): InMobileResult<MalwareLog> {
        return MMECore.instance.api.getMalwareDetectionState()
    }

    /**
     * The flag is passed through untouched; how hidden binaries are searched for is decided by the
     * core.
     */
    override suspend fun getRootDetectionState(detectHiddenBinaries: Boolean): InMobileResult<RootLog> {
        return MMECore.instance.api.getRootDetectionState(detectHiddenBinaries)
    }

    /**
     * Null entries in the policies are removed before the call, so passing only null reaches the
     * core as an empty array.
     */
    override suspend fun whiteBoxUpdateItem(
        name: String,
        data: ByteArray,
        vararg policies: WhiteboxPolicy?
    ): InMobileResult<String> {
        // An empty array means no policies.
        return MMECore.instance.api.whiteBoxUpdateItem(name, data, policies.filterNotNull().toTypedArray())
    }

    /**
     * Same null filtering as the update call: only the non-null policies given here reach the
     * core.
     */
    override suspend fun whiteBoxCreateItem(
        name: String,
        data: ByteArray,
        vararg policies: WhiteboxPolicy?
    ): InMobileResult<String> {
        return MMECore.instance.api.whiteBoxCreateItem(name, data, policies.filterNotNull().toTypedArray())
    }

    /**
     * Reads take policies too, filtered the same way, and return the item's bytes rather than a
     * string.
     */
    override suspend fun whiteBoxReadItem(
        name: String,
        vararg policies: WhiteboxPolicy?
    ): InMobileResult<ByteArray> {
        return MMECore.instance.api.whiteBoxReadItem(name, policies.filterNotNull().toTypedArray())
    }

    override suspend fun whiteBoxDestroyItem(
        name: String,
        vararg policies: WhiteboxPolicy
    ): InMobileResult<String> {
        // The policies here cannot be null, so no filtering is done; the spread into arrayOf
        // builds a new array holding the same policies.
        return MMECore.instance.api.whiteBoxDestroyItem(name, arrayOf(*policies))
    }
}
