package com.belnevio.sse.core.api

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.belnevio.DeviceAccessBiometricsCallback
import com.belnevio.InAuthenticateMessage
import com.belnevio.MMEConstants
import com.belnevio.MalwareLog
import com.belnevio.RootLog
import com.belnevio.WhiteboxPolicy
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.datacollection.snapshots.Snapshots

/**
 * Defines the core API that an engine will implement.
 *
 * This interface requires methods for supporting the public methods of the InMobile SDK. However,
 * it also requires methods that will be needed to communicate between the framework manager and
 * the implemented engine.
 */
interface IApiCore {
    /**
     * Initialize the implemented engine with the defined required and optional parameters.
     * @param accountGuid `String` The Service Provider provided account landscape for this application instance.
     * @param serverKeysMessage `ByteArray` The Service provider provided public key data to be used to secure InMobile messages.
     * @param applicationId `String?` The unique identifier of the specific SDK instance
     * @param advertisingId `String?` The advertising identifier used to associate loyalty accounts and other content with this device.
     * @param checkInitParams `Boolean` A toggle used to check for initialization parameters.
     *
     * **NOTE:** accountGuid and serverKeyMessage can be remote parameters and passed when  [com.belnevio.sse.api.Client] is initiated
     */
    suspend fun initialize(
        accountGuid: String,
        serverKeysMessage: ByteArray,
        applicationId: String? = null,
        advertisingId: String? = null,
        checkInitParams: Boolean = false
    ): InMobileResult<String>

    /**
     * Upgrades the existing application by adding or modifying application properties which reside in the database; such as the application ID, the advertising ID,  and/or GUID.
     * @param accountGuid `String` The Service Provider provided account landscape for this application instance.
     * @param serverKeysMessage `ByteArray` The Service provider provided public key data to be used to secure InMobile messages.
     * @param applicationId `String?` The unique identifier of the specific SDK instance
     * @param advertisingId `String?` The advertising identifier used to associate loyalty accounts and other content with this device.
     * @param deviceToken `String?` The new device token that uniquely identifies this device ID for pushing device specific information.
     */
    suspend fun upgrade(
        accountGuid: String,
        serverKeysMessage: ByteArray,
        applicationId: String? = null,
        advertisingId: String? = null,
        deviceToken: String? = null
    ): InMobileResult<ByteArray>

    /**
     * Handles a `ByteArray`. If the `ByteArray`is comprised of a transport packet, payload is extracted and returned.  The payload is compared encrypted using the keys provided in the transport packet's header. Paylod is returned when MacMatched equals "true"
     * @param opaqueObject `ByteArray` An array of bytes returned from an InMobile opaque object that contains the packed InMobile transport packet.
     */
    suspend fun handlePayload(opaqueObject: ByteArray): InMobileResult<Map<String, Any>>

    /**
     * Returns a specified whitebox list version.
     * @param listType`String` List being checked.
     **/
    suspend fun getListVersion(listType: String): InMobileResult<String>

    /**
     * Gets the results of the root detection process.
     * @param detectHiddenBinaries `Boolean` Filter root binaries found in the list of known locations.
     */
    suspend fun getRootDetectionState(detectHiddenBinaries: Boolean): InMobileResult<RootLog>

    /**
     * Get the results of detected malware on the device.
     */
    suspend fun getMalwareDetectionState(): InMobileResult<MalwareLog>

    /**
     * Generate a registration message payload for mobile client registration.
     * @param customLog `Map<String, String>`: A dictionary of custom key-value pairs to include in the send in the request transport.
     * @param deviceToken`String` The new device token that uniquely identifies this device ID for pushing device specific information.
     *      NOTE: This parameter will be `null` but **must** be included, when building the method call and calling InMobileClient.
     *      The parameter will be conditionally included if the value of `includeDeviceToken` is `true`.
     * @param includeDeviceToken `Bool` Flag that identifies whether or not to include the device token for registration/update
     */
    suspend fun generateRegistration(
        customLog: Map<String, String>? = null,
        deviceToken: String? = null,
        includeDeviceToken: Boolean = false
    ): InMobileResult<ByteArray>

    /**
     * Generate an unregistration message.
     */
    suspend fun generateUnRegistration(): InMobileResult<ByteArray>

    /**
     * Applications can build the updated device token for push notification registration outside of the authentication messaging; typically when refreshing advertising identifiers for unique devices.
     * @param deviceToken`String` The new device token that uniquely identifies this device ID for pushing device specific information.
     */
    suspend fun generateUpdateDeviceTokenPayload(deviceToken: String? = null): InMobileResult<ByteArray>

    /**
     * Determines whether or not the device token matches the specified token
     * @param deviceToken`String` The device token to compare
     */
    suspend fun isDeviceTokenUpdated(deviceToken: String): InMobileResult<Boolean>

    /**
     * This generates the application layer protocol payload
     * @param payload `String` Security Profile protocol value to convert to protocol payload.
     */
    suspend fun generateUbaPayload(payload: String): InMobileResult<ByteArray>

    /**
     * This method allows a customer to communicate with the InMobile protocol.
     * @param inAuthenticateMessage `InAuthenticateMessage`: obtained from an authentication challenge message received from the InMobile Service.
     * @param response `String`: User supplied response that is, or presented to, the service provider via a dialog or other out of band method.
     * @param eventId `String`: Unique identifier of the service provider supplied event for which the message in `inAuthenticateMessage` was sent from the propagator to the target domain.
     * @param priority `String`: The priority of the message. One of 'HIGH', 'NORMAL' or 'LOW'.
     */
    suspend fun generateCustomerResponsePayload(
        inAuthenticateMessage: InAuthenticateMessage,
        response: String,
        eventId: String,
        priority: String
    ): InMobileResult<ByteArray>

    /**
     * Generate list request payload
     * @param requestList `List<String>` List of attributes to get from remote devices
     * @param version `String` Version of the attributes
     */
    suspend fun generateListRequestPayload(
        requestList: List<String>,
        version: String
    ): InMobileResult<ByteArray>

    /**
     * Generate result frequency delta request payload
     * @param requestList `List<String>` List of attributes that require frequency delta
     * @param version `String` Version of the attributes
     */
    suspend fun generateDeltaRequestPayload(
        requestList: List<String>,
        version: String
    ): InMobileResult<ByteArray>

    /**
     * Generate a dictionary containing all of the information our Data Collection libraries collect
     * @param clientLogConfig `List<Snapshots>` This input maps to list config the service provider configures through the InMobile Service
     * @param includeAndroidMessageDigest `Boolean` Whether or not to include the live message digest. Only Android
     * @param customLog `Map<String, String>`: A dictionary of custom key-value pairs to include in the send in the request transport.
     * @param transactionId `String` The transaction Id associated with the event that is being logged.
     * @param disclosureMap `Map<DISCLOSURES, Boolean>?`: The disclosureMap is a MutableMap of enum values 'DISCLOSURES' and boolean values indicating whether that consent has been given by the user for that category
     */
    suspend fun generateLogPayload(
        clientLogConfig: List<Snapshots>,
        includeAndroidMessageDigest: Boolean,
        customLog: Map<String, String>? = null,
        transactionId: String? = null,
        disclosureMap: MutableMap<MMEConstants.DISCLOSURES, Boolean>? = null
    ): InMobileResult<ByteArray>

    /**
     * Is the client registered with the server
     */
    suspend fun isRegistered(): InMobileResult<Boolean>

    /**
     * For requesting stored messages associated with an account and/or user credentials.
     */
    suspend fun generatePendingMessagesRequest(): InMobileResult<ByteArray>

    /**
     * Does the device have the biometric prerequisites to enroll biometrics with the system
     */
    suspend fun isBiometricsEnrolled(): InMobileResult<Boolean>

    /**
     * Authenticate with the device biometrics systems
     * @param activity [FragmentActivity] activity being affected by the authentication
     * @param promptInfo [BiometricPrompt.PromptInfo] info object used when building the system prompt
     * @param callback [DeviceAccessBiometricsCallback] contains the callback methods to handle the results of the operation
     */
    suspend fun authenticate(
        activity: FragmentActivity,
        promptInfo: BiometricPrompt.PromptInfo,
        callback: DeviceAccessBiometricsCallback
    ): InMobileResult<Boolean>

    /**
     * Checks if the application has disclosed to the user a requested entitlement and if that entitlement has been granted by the user
     * @param entitlement `Entitlements` The entitlement to check the disclosure and grant status for
     * @param defaultToTrue `Boolean` If disclosure and grant data isn't found, return the indicated default
     */
    suspend fun hasEntitlement(entitlement: Entitlements, defaultToTrue: Boolean = true): Boolean

    /**
     * Creates an item in the Whitebox storage
     * @param name `String` Identifier to create the key data with
     * @param data `ByteArray` Value of the key to store
     * @param policies `Array<WhiteboxPolicy>` A list of the policies that the whitebox item will be created using on iOS
     */
    suspend fun whiteBoxCreateItem(
        name: String,
        data: ByteArray,
        policies: Array<WhiteboxPolicy>
    ): InMobileResult<String>

    /**
     * Reads the value of an item from the Whitebox storage
     * @param name `String` Identifier to create the key data with
     * @param policies `Array<WhiteboxPolicy>` A list of the policies that the whitebox item will be accessed with on iOS
     */
    suspend fun whiteBoxReadItem(name: String, policies: Array<WhiteboxPolicy>): InMobileResult<ByteArray>

    /**
     * Destroys an item in the Whitebox storage
     * @param name `String` Identifier to create the key data with
     * @param policies `Array<WhiteboxPolicy>` A list of the policies that the whitebox item will be accessed with on iOS
     */
    suspend fun whiteBoxDestroyItem(name: String, policies: Array<WhiteboxPolicy>): InMobileResult<String>

    /**
     * Updates an item in the Whitebox storage
     * @param name `String` Identifier to create the key data with
     * @param data `ByteArray` Value of the key to store
     * @param policies `Array<WhiteboxPolicy>` A list of the policies that the whitebox item will be accessed with on iOS
     */
    suspend fun whiteBoxUpdateItem(
        name: String,
        data: ByteArray,
        policies: Array<WhiteboxPolicy>
    ): InMobileResult<String>
}
