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

interface IMME {
    /**
     * Initiate InMobile MME.
     *
     *@param application                        value of {@link Application} instance
     *@param accountGuid                        value of Account GUID associated with customer account
     *@param serverKeysMessage                  {@link ByteArray} that contains server keys on
    successful started contains a {@link InMobileException} when not
     *@param applicationId                      Application ID
     *@param advertisingId                      Advertising ID associated with customer ID. Can be an
    empty string if not set by the customer. Needs to be customer
    app's advertising google id on Android , Identifier for
    Advertisers (IFA) for iOS
     *@return EncryptedPayload Generated Initialization EncryptedPayload
    successful started contains a {@link InMobileException} when not
     */
    suspend fun init(
        application: Application,
        accountGuid: String,
        serverKeysMessage: ByteArray,
        applicationId: String,
        advertisingId: String
    ): InMobileResult<String>

    /**
     * Generate Registration payload
     *
     * @param customLog Custom Payload as JSON String from customer. Customer shall set to null if
    they do not wish to send custom payload.
     * @param deviceToken   InMobile Device Token. Customer shall set to null if they do not wish to
    set device token.
     * @return the generated InMobile payload
    successful started contains a {@link InMobileException} when not
     */
    suspend fun generateRegistrationPayload(
        customLog: Map<String, String>?,
        deviceToken: String?
    ): InMobileResult<ByteArray>

    /**
     * Indicates whether biometrics has been enrolled
     *
     * @return must be true or false or contains a {@link InMobileException} when failure
     */
    suspend fun isBiometricsEnrolled(): InMobileResult<Boolean>

    /**
     * Invoke native biometrics prompt to authenticate.
     *
     * @param activity                value the current {@link FragmentActivity} activity
     * @param promptInfo              value of {@link BiometricPrompt.PromptInfo}
     * @param callback                callback to get sdk biometrics authentication results
    successful started contains a {@link InMobileException} when not
     */
    suspend fun authenticate(
        activity: FragmentActivity,
        promptInfo: BiometricPrompt.PromptInfo,
        callback : DeviceAccessBiometricsCallback
    ): InMobileResult<Boolean>

    /**
     * Generate the payload carrying the customer's response to an InAuthenticate message
     *
     * @param inAuthenticateMessage the InAuthenticate message being answered
     * @param response              the selected response
     * @param eventId               event id of the message
     * @param priority              priority of the message
     * @return the generated InMobile payload
     */
    suspend fun generateCustomerResponsePayload(
        inAuthenticateMessage: InAuthenticateMessage,
        response: String,
        eventId: String,
        priority: String
    ): InMobileResult<ByteArray>

    /**
     * Generate Logs payload for the desired parameters
     *
     * @param customLog The list of labeled items you explicitly want to log. The format of the
    custom log must be in double quotes and curly braces as follows: "{key_1:
    value_1}. For Example:
    "{\"disclosure\": \"message_id\",\"label\": \"load_data_flag\",\"type\":
    \"B\",\"value\": \"true\"}",
     * @param logSelectionList  List of items you want to log (username, location, etc) uses [LOG_ITEMS]
     * @param transactionId The Transaction ID associated with customer. Can be an empty string if
    not set by the customer.
     * @param disclosureMap   Map of disclosures and its boolean values [DISCLOSURES]
     * @return the generated logs payload
    failure contains a {@link InMobileException} when not
     */
    suspend fun generateLogPayload(
        logSelectionList: List<String>,
        customLog: Map<String, String>,
        transactionId: String? = null,
        disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>
    ): InMobileResult<ByteArray>

    /**
     * Generate request list Payload for the desired parameters
     *
     * @param requestList    List of requests to send. Custom and desired lists. (Special,
    Banned, and Leaked Data List uses constant CSC_CUSTOM_LIST
     * @param version Map of Versions
     * @return the generated list request payload
    failure contains a {@link InMobileException} when not
     */
    suspend fun generateListRequestPayload(
        requestList: List<String>,
        version: String
    ): InMobileResult<ByteArray>

    /**
     * Generate Delta Request List for the displayed parameters
     *
     * @param requestList    List of requests to send. Custom and desired lists. (Special,
    Banned, and Leaked Data List uses constant CSC_CUSTOM_LIST
     * @param version list of versions to send
     * @return the generated delta request payload
    failure contains a {@link InMobileException} when not
     */
    suspend fun generateDeltaRequestPayload(
        requestList: List<String>,
        version: String
    ): InMobileResult<ByteArray>

    /**
     * @param listType type of the list
     * @return string of received list version
     */
    suspend fun getListVersion(listType: String):  InMobileResult<String>

    /**
     * @return {@link ByteArray} of serialized payload
     * contains a {@link InMobileException} when not
     */
    suspend fun generatePendingMessagesRequest(): InMobileResult<ByteArray>

    /**
     * Update device token payload has to be send to InMobile
     */
    suspend fun generateUpdateDeviceTokenPayload(deviceToken: String): InMobileResult<ByteArray>

    /**
     * To check InMobileKit is initialized property
     *
     * @return will return true or false
    InMobileResult.failure contains a {@link InMobileException} when failure
     */
    suspend fun isRegistered(): InMobileResult<Boolean>

    /**
     * Upgrade an existing registration and generate its payload
     */
    suspend fun upgrade(
        application: Application,
        accountGUID: String,
        serverKeysMessage: ByteArray,
        applicationID: String,
        advertisingID: String?,
        deviceToken: String?
    ): InMobileResult<ByteArray>

    /**
     *
     * @return InMobile SDK generated unregister payload
    failure contains a {@link InMobileException} when not
     */
    suspend fun unRegister(): InMobileResult<ByteArray>

    /**
     * @param deviceToken new device token
     * @return will return true if "inmobile_device_token" and deviceToken match otherwise false
    failure contains a {@link InMobileException} when not
     */
    suspend fun isDeviceTokenUpdated(deviceToken: String): InMobileResult<Boolean>

    /**
     * To handle incoming payload messages
     *
     * @param opaqueObject the payload received in inmobile_server_message
     * @return map of results
    failure contains a {@link InMobileException} when not
     */
    suspend fun handlePayload(opaqueObject: ByteArray):  InMobileResult<Map<String, Any>>

    /**
     * @return the root detection state. Will return (rooted and reasons) when rooted, otherwise will return (not rooted)
    failure contains a {@link InMobileException} when not
     */
    suspend fun getRootDetectionState(detectHiddenBinaries: Boolean): InMobileResult<RootLog>

    /**
     * @return the scanning detection state. Will return (status and reasons) (Malicious & detected apps)) or  (status) otherwise
     */
    suspend fun getMalwareDetectionState(): InMobileResult<MalwareLog>

    /**
     * To generate whitebox item
     *
     * @param name       the name of the item
     * @param data       the data of the item
     * @param policies the policies of the whitebox
     * @return info or error message
     */
    suspend fun whiteBoxCreateItem(
        name: String,
        data: ByteArray,
        vararg policies: WhiteboxPolicy?
    ): InMobileResult<String>


    /**
     * To read whitebox item
     *
     * @param name       the name of the item
     * @param policies the policies of the whitebox
     * @return info or error
     */
    suspend fun whiteBoxReadItem(
        name: String,
        vararg policies: WhiteboxPolicy?
    ): InMobileResult<ByteArray>

    /**
     * To update whitebox item
     *
     * @param name       the name of the item
     * @param data       the data of the item
     * @param policies the policies of the whitebox
     * @return info or error or error message
     */
    suspend fun whiteBoxUpdateItem(
         name: String,
         data: ByteArray,
         vararg policies: WhiteboxPolicy?
    ): InMobileResult<String>


    /**
     * To destroy whitebox item
     *
     * @param name       the name of the item
     * @param policies the policies of the whitebox
     * @return info
     */
    suspend fun whiteBoxDestroyItem(name: String, vararg policies: WhiteboxPolicy):  InMobileResult<String>

}
