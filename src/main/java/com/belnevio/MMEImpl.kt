/*
 * Singleton facade that turns suspend operations on Touchpoint and WhiteboxInstance into either
 * blocking calls or callback-based asynchronous calls. Blocking methods wrap a single suspend call
 * in runBlocking and return or throw on the caller's own thread. Asynchronous methods launch a
 * coroutine in the shared companion scope and compute the payload on a Default background thread.
 * They then switch to a callback dispatcher to call onSuccess, and any exception ends the job and
 * is passed to onFailure from the invokeOnCompletion handler. Public overloads only fill in the
 * Main dispatcher and forward to internal overloads that accept any dispatcher.
 */
package com.belnevio

import android.app.Application

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity

import com.belnevio.sse.InMobileResult
import com.belnevio.sse.logging.Bio

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * The private constructor means the only instance is the one held by the companion's lazy
 * property, so every caller shares the same scope and dispatcher defaults.
 */
internal class MMEImpl private constructor() {

    companion object {
        /**
         * Built on first access; the default lazy mode is synchronized, so threads that touch it
         * at the same time still get one instance.
         */
        @JvmStatic
        internal val instance: MMEImpl by lazy { MMEImpl() }
        /**
         * SupervisorJob keeps one failed request from cancelling this shared scope or other
         * requests in flight. Work runs on Default background threads; callbacks are delivered on
         * the callbackDispatcher. Failures reach callers through onFailure, so the handler only
         * keeps them from reaching the thread's uncaught exception handler.
         */
        private val scope: CoroutineScope =
            CoroutineScope(Dispatchers.Default + SupervisorJob() + CoroutineExceptionHandler { _, _ -> })
        /**
         * Used whenever no dispatcher is passed; on Android this is the main thread, so default
         * callbacks run on the UI thread and must not do long work there.
         */
        private val defaultDispatcher: MainCoroutineDispatcher = Dispatchers.Main
    }

    @Throws(InterruptedException::class)
    fun isRegistered(): Boolean {
        // runBlocking holds the calling thread until the suspend call returns; if that thread is
        // interrupted while waiting, runBlocking throws the InterruptedException declared above.
        return runBlocking {
            Touchpoint.isRegistered()
        }
    }

    internal fun init(
        application: Application?,
        accountGuid: String?,
        serverKeysMessage: ByteArray?,
        applicationId: String? = null,
        advertisingId: String? = null,
        callbackDispatcher: CoroutineDispatcher = defaultDispatcher,
        callback: InMobileCallback<String>
    ) {
        // launch returns at once, so init returns before Touchpoint.init has finished; callers
        // must wait for the callback before relying on the initialized state.
        scope.launch {
            Touchpoint.init(
                application,
                accountGuid,
                serverKeysMessage,
                applicationId,
                advertisingId
            )
            // Read only after Touchpoint.init has returned, and the String it returns is what
            // onSuccess receives.
            val config = TouchpointConfig.get()
            // Only the callback runs on callbackDispatcher; if onSuccess itself throws, the job
            // fails and the completion handler below calls onFailure as well.
            withContext(callbackDispatcher) { callback.onSuccess(config) }
        }.invokeOnCompletion { throwable: Throwable? ->
            if (throwable != null) {
                // The completion handler runs on whatever thread finished the job, so a new
                // coroutine is launched to move onFailure onto callbackDispatcher; the
                // SupervisorJob keeps the scope active after the failure, so this launch still
                // runs.
                scope.launch(callbackDispatcher) { callback.onFailure(throwable) }
            }
        }
    }

    /**
     * Public entry point that always delivers both callbacks on the Main dispatcher.
     */
    fun init(
        application: Application?,
        accountGuid: String?,
        serverKeysMessage: ByteArray?,
        applicationId: String? = null,
        advertisingId: String? = null,
        callback: InMobileCallback<String>
    ) =
        init(
            application,
            accountGuid,
            serverKeysMessage,
            applicationId,
            advertisingId,
            defaultDispatcher,
            callback
        )

    internal fun upgrade(
        application: Application?,
        accountGUID: String?,
        serverKeysMessage: ByteArray?,
        applicationID: String? = null,
        advertisingID: String? = null,
        deviceToken: String? = null,
        callbackDispatcher: CoroutineDispatcher = defaultDispatcher,
        callback: InMobileCallback<ByteArray>
    ) {
        scope.launch {
            Touchpoint.upgrade(
                application,
                accountGUID,
                serverKeysMessage,
                applicationID,
                advertisingID,
                deviceToken
            )
            // The String config is turned into bytes with Kotlin's default UTF-8 charset, matching
            // the ByteArray callback type.
            val config = TouchpointConfig.get().toByteArray()
            withContext(callbackDispatcher) { callback.onSuccess(config) }
        }.invokeOnCompletion { throwable: Throwable? ->
            if (throwable != null) scope.launch(callbackDispatcher) { callback.onFailure(throwable) }
        }
    }

    fun upgrade(
        application: Application?,
        accountGUID: String?,
        serverKeysMessage: ByteArray?,
        applicationID: String? = null,
        advertisingID: String? = null,
        deviceToken: String? = null,
        callback: InMobileCallback<ByteArray>
    ) {
        // Fixes callbackDispatcher to Main; every other argument is passed through unchanged.
        upgrade(
            application,
            accountGUID,
            serverKeysMessage,
            applicationID,
            advertisingID,
            deviceToken,
            defaultDispatcher,
            callback
        )
    }

    internal fun unRegister(
        callbackDispatcher: CoroutineDispatcher = defaultDispatcher,
        callback: InMobileByteArrayCallback
    ) {
        scope.launch {
            // The payload is produced on a Default background thread, and onSuccess is called on
            // the callbackDispatcher.
            val payload = Touchpoint.unRegister()
            withContext(callbackDispatcher) { callback.onSuccess(payload) }
        }.invokeOnCompletion { throwable: Throwable? ->
            if (throwable != null) {
                scope.launch(callbackDispatcher) { callback.onFailure(throwable) }
            }
        }
    }

    /**
     * Public form of unRegister that always delivers its callbacks on Main.
     */
    fun unRegister(callback: InMobileByteArrayCallback) {
        unRegister(defaultDispatcher, callback)
    }

    fun whiteBoxCreateItem(name: String?, data: ByteArray?, vararg policies: WhiteboxPolicy): String {
        // Remains null unless the result below carries an error.
        var exception: InMobileException? = null
        // Exceptions from save are caught inside the block and wrapped, so they reach the error
        // path below rather than leaving runBlocking directly.
        val result = runBlocking {
            val whiteBox = WhiteboxInstance()
            try {
                val saved = whiteBox.save(name, data, policies)
                // A true save yields the key from WhiteboxKeys.getSavedKey; a false save becomes
                // an error result carrying its own message.
                if (saved) InMobileResult(null, WhiteboxKeys.getSavedKey(name))
                else InMobileResult(InMobileException("WhiteBox save unsuccessful"), null)
            } catch (e: Exception) {
                InMobileResult(InMobileException(e), null)
            }
        }
        // Success needs both the flag and a non-null result; a result with a null value goes to
        // the error path.
        if (result.isSuccess && result.result != null) {
            Bio.trace()
            return result.result as String
        }
        Bio.trace()
        val error = result.error
        if (error != null) {
            // The "6015" code is added to the error before it is thrown; the update and destroy
            // methods below throw without adding a code.
            error.prependCode("6015")
            exception = error
        }
        throw exception!!
    }

    fun whiteBoxUpdateItem(name: String?, data: ByteArray?, vararg policies: WhiteboxPolicy): String {
        // Unlike create, exceptions thrown by update pass out of runBlocking unwrapped, and a
        // false return becomes a plain InMobileException.
        return runBlocking {
            val whiteBox = WhiteboxInstance()
            val updated = whiteBox.update(name, data, policies)
            if (updated) WhiteboxKeys.getUpdatedKey(name)
            else throw InMobileException("WhiteBox update unsuccessful")
        }
    }

    fun whiteBoxDestroyItem(name: String?, vararg policies: WhiteboxPolicy): String {
        return runBlocking {
            val whiteBox = WhiteboxInstance()
            val destroyed = whiteBox.destroy(name, policies)
            // Follows the update pattern: a true result returns the key from
            // WhiteboxKeys.getDestroyedKey, and a false result throws.
            if (destroyed) WhiteboxKeys.getDestroyedKey(name)
            else throw InMobileException("WhiteBox destroy unsuccessful")
        }
    }

    fun whiteBoxReadItem(name: String?, vararg policies: WhiteboxPolicy): ByteArray {
        return runBlocking {
            val whiteBox = WhiteboxInstance()
            // The loaded bytes are returned as they are, with no success check here; any failure
            // surfaces as whatever load throws.
            whiteBox.load(name, policies)
        }
    }

    internal fun handlePayload(
        byteArray: ByteArray?,
        callbackDispatcher: CoroutineDispatcher = defaultDispatcher,
        callback: InMobileCallback<Map<String, Any?>>
    ) {
        // The decoded map is produced on a Default background thread and handed to onSuccess on
        // callbackDispatcher.
        scope.launch {
            val payload = Touchpoint.handlePayload(byteArray)
            withContext(callbackDispatcher) { callback.onSuccess(payload) }
        }.invokeOnCompletion { throwable: Throwable? ->
            if (throwable != null) {
                scope.launch(callbackDispatcher) { callback.onFailure(throwable) }
            }
        }
    }

    fun handlePayload(byteArray: ByteArray?, callback: InMobileCallback<Map<String, Any?>>) {
        handlePayload(byteArray, defaultDispatcher, callback)
    }

    /**
     * Here the callback comes before the dispatcher in the parameter list, unlike the other
     * internal methods, and this class has no public overload for it.
     */
    internal fun generateUpdateDeviceTokenPayload(
        deviceToken: String? = null,
        callback: InMobileCallback<ByteArray>,
        callbackDispatcher: CoroutineDispatcher = defaultDispatcher
    ) {
        scope.launch {
            val payload = Touchpoint.updateDeviceToken(deviceToken)
            withContext(callbackDispatcher) { callback.onSuccess(payload) }
        }.invokeOnCompletion { throwable: Throwable? ->
            if (throwable != null) {
                scope.launch(callbackDispatcher) { callback.onFailure(throwable) }
            }
        }
    }

    fun isDeviceTokenUpdated(deviceToken: String?): Boolean {
        return runBlocking {
            // A blocking check; the caller's thread waits for Touchpoint's answer for the given
            // token.
            Touchpoint.isDeviceTokenUpdated(deviceToken)
        }
    }

    internal fun generateCustomerResponsePayload(
        message: InAuthenticateMessage?,
        response: String,
        eventId: String?,
        transactionId: String?,
        callback: InMobileCallback<ByteArray>
    ) {
        // Unlike the other async methods, this one has no dispatcher switch, so onSuccess runs on
        // a Default background thread.
        scope.launch {
            val payload = Touchpoint.generateCustomerResponsePayload(message, response, eventId, transactionId)
            callback.onSuccess(payload)
        }.invokeOnCompletion { throwable: Throwable? ->
            if (throwable != null) {
                // Runs directly on the thread that completed the job, so callers must move to the
                // UI thread themselves if they need it.
                callback.onFailure(throwable)
            }
        }
    }

    internal fun generateLogPayload(
        logSelectionList: List<String>? = null,
        transactionId: String? = null,
        customLog: Map<String, String>? = null,
        raw_custom_log: Boolean = false,
        disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>?,
        callbackDispatcher: CoroutineDispatcher = defaultDispatcher,
        callback: InMobileCallback<ByteArray>
    ) {
        scope.launch {
            // Checks the list type only when the log is not raw; an exception here fails the job
            // before any payload is built and is passed to onFailure.
            if (!raw_custom_log)
                LogSelectionHelper.checkLogSelectionListType(logSelectionList)
            // If a disclosure map is given, its entries are copied into a new Map and passed on;
            // if it is null, the call leaves out disclosure_map entirely, so Touchpoint's own
            // default applies.
            val payload = disclosureMap?.let {
                Touchpoint.generateLogPayload(
                    logSelectionList = logSelectionList,
                    transactionId = transactionId,
                    customLog = customLog,
                    raw_custom_log = raw_custom_log,
                    disclosure_map = it.map { data ->
                        Pair(data.key, data.value)
                    }.toMap()
                )
            } ?: Touchpoint.generateLogPayload(
                logSelectionList = logSelectionList,
                transactionId = transactionId,
                customLog = customLog,
                raw_custom_log = raw_custom_log
            )
            withContext(callbackDispatcher) { callback.onSuccess(payload) }
        }.invokeOnCompletion { throwable: Throwable? ->
            if (throwable != null) {
                scope.launch(callbackDispatcher) { callback.onFailure(throwable) }
            }
        }
    }

    fun generateLogPayload(
        logSelectionList: List<String>? = null,
        transactionId: String? = null,
        disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>? = null,
        callback: InMobileCallback<ByteArray>
    ) {
        // Passing null customLog and raw_custom_log = false means the list-type check at the start
        // of the coroutine always runs for this entry point.
        generateLogPayload(
            logSelectionList,
            transactionId,
            null,
            false,
            disclosureMap,
            defaultDispatcher,
            callback
        )
    }

    internal fun generateListRequestPayload(
        requestList: List<String>?,
        version: String? = null,
        callbackDispatcher: CoroutineDispatcher = defaultDispatcher,
        callback: InMobileByteArrayCallback
    ) {
        scope.launch {
            val payload = Touchpoint.generateListRequestPayload(requestList = requestList, version = version)
            withContext(callbackDispatcher) { callback.onSuccess(payload) }
        }.invokeOnCompletion { throwable: Throwable? ->
                if (throwable != null) {
                    scope.launch(callbackDispatcher) { callback.onFailure(throwable) }
                }
            }
    }

    /**
     * The public form takes a non-null list, although the internal form accepts null.
     */
    fun generateListRequestPayload(
        requestList: List<String>,
        version: String? = null,
        callback: InMobileByteArrayCallback
    ){
        generateListRequestPayload(requestList, version, defaultDispatcher, callback)
    }

    internal fun generateDeltaRequestPayload(
        requestList: List<String>?,
        version: String? = null,
        callbackDispatcher: CoroutineDispatcher = defaultDispatcher,
        callback: InMobileByteArrayCallback
    ) {
        scope.launch {
            val payload = Touchpoint.generateDeltaRequestPayload(requestList = requestList, version = version)
            withContext(callbackDispatcher) { callback.onSuccess(payload) }
        }.invokeOnCompletion { throwable: Throwable? ->
                if (throwable != null) {
                    scope.launch(callbackDispatcher) { callback.onFailure(throwable) }
                }
            }
    }

    fun generateDeltaRequestPayload(
        requestList: List<String>,
        version: String? = null,
        callback: InMobileByteArrayCallback
    ) {
        // Same forwarding as the list request: Main dispatcher, arguments unchanged.
        generateDeltaRequestPayload(requestList, version, defaultDispatcher, callback)
    }

    fun generateCustomLogPayload(
        customLog: Map<String, String>? = null,
        disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>? = null,
        callback: InMobileByteArrayCallback
    ) {
        // raw_custom_log = true skips the list-type check, and the null list and transaction leave
        // only the custom log and disclosures; callback is passed by name so that
        // callbackDispatcher keeps its default.
        generateLogPayload(null, null, customLog, true, disclosureMap, callback = callback)
    }

    fun getListVersion(listType: String?): String {
        return runBlocking {
            // Blocks until Touchpoint returns the stored version string for the given list type.
            Touchpoint.getListVersion(listType)
        }
    }

    internal fun generateRegistrationPayload(
        customLog: Map<String, String>? = null,
        deviceToken: String? = null,
        callbackDispatcher: CoroutineDispatcher = defaultDispatcher,
        callback: InMobileCallback<ByteArray>
    ) {
        scope.launch {
            val payload = Touchpoint.generateRegistrationPayload(
                customLog = customLog,
                deviceToken = deviceToken
            )
            withContext(callbackDispatcher) { callback.onSuccess(payload) }
        }.invokeOnCompletion { throwable: Throwable? ->
            if (throwable != null) {
                scope.launch(callbackDispatcher) { callback.onFailure(throwable) }
            }
        }
    }

    fun generateRegistrationPayload(
        customLog: Map<String, String>? = null,
        deviceToken: String? = null,
        callback: InMobileCallback<ByteArray>) {
    // Forwards with the Main dispatcher, using named arguments so each value reaches the matching
    // parameter.
    generateRegistrationPayload(customLog = customLog,
    deviceToken = deviceToken,
    callbackDispatcher = defaultDispatcher,
    callback = callback
    )
    }

    fun authenticate(activity: FragmentActivity, promptInfo: BiometricPrompt.PromptInfo, callback: DeviceAccessBiometricsCallback) {
        // Nothing is returned from here; the outcome reaches the caller through the callback
        // handed to Touchpoint, and runBlocking only holds this thread until
        // Touchpoint.authenticate returns.
        runBlocking {
            Touchpoint.authenticate(activity, promptInfo, callback)
        }
    }

    fun isBiometricsEnrolled(): Boolean {
        return runBlocking {
            // A blocking query whose Boolean answer is returned straight to the caller.
            Touchpoint.isBiometricsEnrolled()
        }
    }

    internal fun generatePendingMessagesRequest(
        callback: InMobileCallback<ByteArray>
    ) {
        // Like generateCustomerResponsePayload, both callbacks run without a dispatcher switch:
        // onSuccess on a Default thread, and onFailure on the thread that completed the job.
        scope.launch {
            val payload = Touchpoint.generatePendingMessagesRequest()
            callback.onSuccess(payload)
        }.invokeOnCompletion { throwable: Throwable? ->
                if (throwable != null) {
                    callback.onFailure(throwable)
                }
            }
    }

    internal fun getRootDetectionState(
        detectHiddenBinaries: Boolean = false,
        callbackDispatcher: CoroutineDispatcher = defaultDispatcher,
        callback: InMobileRootLogCallback
    ) {
        scope.launch {
            // When detectHiddenBinaries is false, which is the default in both overloads,
            // Touchpoint is asked for the state without the hidden-binary search.
            val state = Touchpoint.getRootDetectionState(detectHiddenBinaries)
            withContext(callbackDispatcher) { callback.onSuccess(state) }
        }.invokeOnCompletion { throwable: Throwable? ->
                if (throwable != null) {
                    scope.launch(callbackDispatcher) { callback.onFailure(throwable) }
                }
            }
    }

    fun getRootDetectionState(
        detectHiddenBinaries: Boolean = false,
        callback: InMobileRootLogCallback
    ) {
        // Public form; same flag, with callbacks on Main.
        getRootDetectionState(detectHiddenBinaries, defaultDispatcher, callback)
    }

    internal fun getMalwareDetectionState(
        callbackDispatcher: CoroutineDispatcher = defaultDispatcher,
        callback: InMobileMalwareLogCallback
    ) {
        scope.launch {
            // Takes no input; the state is gathered on a Default background thread before the
            // switch to callbackDispatcher.
            val state = Touchpoint.getMalwareDetectionState()
            withContext(callbackDispatcher) { callback.onSuccess(state) }
        }.invokeOnCompletion { throwable: Throwable? ->
                if (throwable != null) {
                    scope.launch(callbackDispatcher) { callback.onFailure(throwable) }
                }
            }
    }

    fun getMalwareDetectionState(
        callback: InMobileMalwareLogCallback
    ) {
        // Public form that pins the callbacks to the Main dispatcher.
        getMalwareDetectionState(defaultDispatcher, callback)
    }

}
