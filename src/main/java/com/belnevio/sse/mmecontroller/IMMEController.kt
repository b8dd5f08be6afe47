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

/**
 * MME Controller interface
 */
interface IMMEController {

    /**
     * To send the selected log items to the server
     */
    suspend fun sendLogs(
        logSelectionList: List<String>,
        customMap: Map<String, String>?,
        transactionId: String?,
        serverURL: String,
        disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>?
    ): InMobileResult<Map<String,Any>>

    /**
     * To send compliance log messages to InMobile iot infrastructure
     *
     * @param customLogMap map containing user defined key value
     * @param transactionId the transaction id currently used in the app
     * @param serverURL the url to send messages to
     * @param disclosureMap the disclosures for the log items
     *
     */
    suspend fun sendCustomLog(
        customLogMap: Map<String, String>,
        transactionId: String,
        serverURL: String,
        disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>
    ): InMobileResult<Map<String,Any>>

    /**
     * To send user responses to InAuthenticate messages to InMobile iot services
     *
     * @param eventId ; optional eventId for the message
     * @param priority ; optional priority for the message
     * @param serverURL the url to send messages to
     * @param customMap map containing user defined key value
     * @param inAuthenticateMessage the InMobile InAuthenticateMessage object
     * @param response the selected action to take with the InAuthenticate message
     * @return result of sending the response
     */
    suspend fun sendCustomerResponse(
        response: String,
        inAuthenticateMessage: InAuthenticateMessage,
        serverURL: String,
        customMap: Map<String, String>,
        eventId: String,
        priority: String
    ): InMobileResult<Map<String,Any>>

    /**
     * Request List update from InMobile server
     * @param deltaVersion request list delta version
     * @param serverURL the url to send messages to
     * @param requestSelectionList List that will be requested from Mobile Server
     * @return requestListUpdate result
     */
    suspend fun requestListUpdate(
        requestSelectionList: List<String>,
        deltaVersion: String?,
        serverURL: String
    ): InMobileResult<Map<String,Any>>

    /**
     * List request info in InMobile server
     * @param signatureFile signature file of the list
     * @return version of the request list
     */
    suspend fun requestListVersion(signatureFile: String):  InMobileResult<String>

    /**
     * Update Device Token to In Mobile
     *
     * @param deviceToken Change device token to new_device_token
     * @param serverURL the url to send messages to
     * @return status result of update device token
     */
    suspend fun updateDeviceToken(
        deviceToken: String,
        serverURL: String
    ):  InMobileResult<Map<String,Any>>

    /**
     * Pending message request to In Mobile
     * @param serverURL the url to send messages to
     * @return pending messages
     */
    suspend fun getPendingMessagesFromServer(serverURL: String): InMobileResult<List<InAuthenticateMessage>>

    /**
     *  Process payload in apps delegate
     * @param opaqueObject the payload object
     * @return map of results
     */
    suspend fun handlePayload(opaqueObject: ByteArray): InMobileResult<Map<String,Any>>

    /**
     * To unregister from InMobile service
     *
     * @param serverUrl the url to send messages to
     * @return unregister result of success
     */
    suspend fun unregister(serverUrl: String): InMobileResult<Map<String, Any>>

    /**
     * To get rooted devices state
     *
     * @param detectHiddenBinaries flag to enable/disable binary scanning. When binary scanning is enabled, 'check hidden binaries' will return location of the root binaries
     * @return rooted devices state. Will return (rooted and reason(s) detected) when root detected and (not rooted) when root not detected.
     */
    suspend fun getRootDetectionState(detectHiddenBinaries: Boolean): InMobileResult<RootLog>

    /**
     * @return the scanning detection state. Will return (status and reasons) (Malicious & detected apps)) or  (status) otherwise
     */
    suspend fun getMalwareDetectionState(): InMobileResult<MalwareLog>

    /**
     * InMobile Initiate. Needs to be called by the customer before performing any SDK operations.
     *
     * @param accountGuid                        value of Account GUID associated with customer account
     * @param serverKeysMessage                  {@link ByteArray} that contains server keys on
                                successful started contains a {@link InMobileException} when not
     * @param applicationId                      Application ID
     * @param advertisingId                      Advertising ID associated with customer ID. Can be an
                empty string if not set by the customer. Needs to be customer
                app's advertising google id on Android , Identifier for
                Advertisers (IFA) for iOS
     * @param customMap map containing user defined key value
     * @param serverUrl the url to send messages to
     * @param deviceToken   InMobile Device Token. Integrator shall set to null if they do not wish to
                        set device token
     * @return InMobileResult containing registration status and InAuthenticate message
     */
    suspend fun initiate(
        accountGuid: String,
        serverKeysMessage: ByteArray,
        applicationId: String?,
        advertisingId: String?,
        customMap: Map<String, String?>?,
        serverUrl: String,
        deviceToken: String?
    ): InMobileResult<Map<String, Any>>

    /**
     * To authenticate using the native biometrics prompt .
     *
     * @param application the application context
     * @param activity                value the current {@link FragmentActivity} activity
     * @param promptInfo              value of {@link BiometricPrompt.PromptInfo}
     * @param callback                callback to get biometrics authentication results
     *
     * @return InMobileResult containing info of biometrics status
     */
    suspend fun authenticate(
            application: Application,
            activity: FragmentActivity,
            promptInfo: BiometricPrompt.PromptInfo,
            callback: DeviceAccessBiometricsCallback
    ): InMobileResult<Boolean>

    /**
     * To generate whitebox item
     *
     * @param filename       the name of the item
     * @param data       the data of the item
     * @param policies the policies of the whitebox
     * @return info or error message
     */
    suspend fun whiteBoxCreateItem(
        filename: String,
        data: ByteArray,
        vararg policies: WhiteboxPolicy
    ): InMobileResult<String>

    /**
     * To read whitebox item
     *
     * @param filename       the name of the item
     * @param policies the policies of the whitebox
     * @return info or error
     */
    suspend fun whiteBoxReadItem(
        filename: String,
        vararg policies: WhiteboxPolicy
    ): InMobileResult<ByteArray>

    /**
     * To update whitebox item
     *
     * @param filename       the name of the item
     * @param data       the data of the item
     * @param policies the policies of the whitebox
     * @return info or error or error message
     */
    suspend fun whiteBoxUpdateItem(
        filename: String,
        data: ByteArray,
        vararg policies: WhiteboxPolicy
    ): InMobileResult<String>

    /**
     * To destroy whitebox item
     *
     * @param filename       the name of the item
     * @param policies the policies of the whitebox
     * @return info
     */
    suspend fun whiteBoxDestroyItem(
        filename: String,
        vararg policies: WhiteboxPolicy
    ): InMobileResult<String>
}
