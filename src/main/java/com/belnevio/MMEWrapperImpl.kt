/*
 * Reads connection settings from an app asset properties file, then runs a chain of asynchronous
 * calls on the MMECore controller: device registration, a list update, and optionally a log
 * upload. Results come back through MMEWrapperCallback. The five private fields are filled by
 * loadProperties and read with !! inside the launched jobs, so loadProperties must succeed before
 * any step starts. start stops after the list update, while sendDeviceData goes on to send logs.
 * Each step runs as its own coroutine on a shared supervisor scope, so one failing job does not
 * cancel the others.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats
import com.belnevio.behavior.UbaProvider
import java.util.Properties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@OptIn(InternalCoroutinesApi::class)
object MMEWrapperImpl {
    /**
     * These fields are overwritten on every start or sendDeviceData call, with all double quotes
     * stripped from each value.
     */
    private var registerUrl: String? = null
    private var logUrl: String? = null
    private var accountGuid: String? = null
    private var applicationId: String? = null
    /**
     * Raw bytes of the asset file whose name is given by the serverKeysMessage property.
     */
    private var serverKeysMessage: ByteArray? = null
    /**
     * The SupervisorJob keeps a failed step from cancelling sibling jobs that are still running on
     * this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Runs from each job's completion handler, where the cause is null on normal completion, so
     * the callback is only invoked when the job ended with a throwable. That throwable is reported
     * with code 9000 and its message, or its toString() if it has no message.
     */
    private fun invokeErrorCallback(e: Throwable?, callback: MMEWrapperCallback) {
        Bio.trace()
        e.bio()
        e?.let {
            val errorMsg = it.message ?: it.toString()
            callback.onComplete(false, null, InMobileException("INMOBILE_EXCEPTION", "9000", errorMsg))
        }
    }


    private fun initiateRegistration(callback: MMEWrapperCallback) {
        scope.launch {
            Bio.trace()

            // applicationId is passed as it stands and may be null, because loadProperties does
            // not check it.
            val result = MMECore.instance.mmeController.initiate(
                accountGuid!!,
                serverKeysMessage!!,
                applicationId,
                null,
                null,
                registerUrl!!,
                null
            )

            Bio.trace()

            try {
                // Success needs both no error and a non-null result, so a null result without an
                // error is still reported as false.
                val success = (result.error == null && result.result != null)
                result.error?.prependCode("9000")
                callback.onComplete(success, result.result, result.error)
            } catch (e: Exception) {
                e.bio()
            }
        }.invokeOnCompletion(false, true) { t -> invokeErrorCallback(t, callback) }

    }

    private fun updateSigLists(callback: MMEWrapperCallback) {
        scope.launch {
            Bio.trace()

            // The three named lists are requested together in a single call.
            val lists = listOf(
                "MW_SIG",
                "ROOT_SIG",
                "LOG_CONFIG"
            )

            val result = MMECore.instance.mmeController.requestListUpdate(
                lists,
                null,
                logUrl!!
            )

            Bio.trace()

            try {
                val success = (result.error == null && result.result != null)
                result.error?.prependCode("9000")
                callback.onComplete(success, result.result, result.error)
            } catch (e: Exception) {
                e.bio()
            }
        }.invokeOnCompletion(false, true) { t -> invokeErrorCallback(t, callback) }

    }

    private fun sendLogs(
        error: String?,
        disclosures: Map<MMEConstants.DISCLOSURES, Boolean>?,
        callback: MMEWrapperCallback
    ) {
        scope.launch {
            // upload the UBA data before sending the logs; failures are ignored
            if (UbaProvider.instance != null) {
                try {
                    UbaProvider.instance?.upload()
                } catch (e: Exception) {
                }
            }

            Bio.trace()

            // An empty list is passed as the first argument, and the error text from
            // sendDeviceData is forwarded unchanged.
            val result = MMECore.instance.mmeController.sendLogs(
                emptyList(),
                null,
                error,
                logUrl!!,
                disclosures
            )

            Bio.trace()

            try {
                var success = result.error == null && result.result != null
                result.error?.prependCode("9000")
                callback.onComplete(success, result.result, result.error)
            } catch (e: Exception) {
                e.bio()
            }
        }.invokeOnCompletion(false, true) { t -> invokeErrorCallback(t, callback) }
    }

    /**
     * Returns false after reporting code 9001 through the callback. If that callback is null, the
     * failure is silent. For example, a registerUrl written as "abc" in quotes becomes abc.
     */
    private fun loadProperties(callback: MMEWrapperCallback?): Boolean {
        // load up the inmobile properties from asset
        try {
            val properties = Properties()
            properties.load(MMECore.instance.appContext.assets.open("inmobile.properties"))
            registerUrl = properties.getProperty("registerUrl")?.replace("\"","")
            logUrl = properties.getProperty("logUrl")?.replace("\"","")
            accountGuid = properties.getProperty("accountGuid")?.replace("\"","")
            applicationId = properties.getProperty("applicationId")?.replace("\"","")
            val serverKeysMessageFile: String? = properties.getProperty("serverKeysMessage")?.replace("\"","")
            if (registerUrl.isNullOrEmpty()) {
                throw Exception("registerUrl is null or empty")
            }
            if (logUrl.isNullOrEmpty()) {
                throw Exception("logUrl is null or empty")
            }
            if (accountGuid.isNullOrEmpty()) {
                throw Exception("accountGuid is null or empty")
            }
            if (serverKeysMessageFile.isNullOrEmpty()) {
                throw Exception("serverKeysMessage is null or empty")
            }

            // read in the entire serverKeysMessage file
            serverKeysMessage = MMECore.instance.appContext.assets.open(serverKeysMessageFile).readBytes()
            // An empty key file counts as a load failure, in the same way as a missing property.
            if (serverKeysMessage!!.isEmpty()) {
                throw Exception("Failed to load serverKeysMessage")
            }
        } catch (e: Exception) {
            callback?.onComplete(
                false,
                null,
                InMobileException(
                    "MME_WRAPPER_EXCEPTION",
                    "9001",
                    "Failed to load inmobile properties, $e"
                )
            )
            return false
        }

        return true
    }

    /**
     * Only a non-null error stops the chain here. The success flag and response from registration
     * are ignored, and the outer callback receives the list update result.
     */
    private fun registerDevice(callback: MMEWrapperCallback) {
        initiateRegistration(object : MMEWrapperCallback {
            override fun onComplete(success: Boolean, response: Map<*, *>?, error: InMobileException?) {
                if (error != null) {
                    callback.onComplete(false, null, error)
                } else {
                    updateSigLists(callback)
                }
            }
        })
    }

    /**
     * The caller's callback receives either the first error in the chain or, if every step passes,
     * the log upload result.
     */
    internal fun sendDeviceData(error: String? = null, disclosures: Map<MMEConstants.DISCLOSURES, Boolean>? = null, callback: MMEWrapperCallback) {
        if (!loadProperties(callback)) {
            return // Failed to load properties, error already reported
        }
        // runBlocking holds the calling thread until the stats entry is stored, before any network
        // step is launched.
        runBlocking {
            ApiStats.store(
                "MMEWrapper:sendDeviceData:",
                "MMEWrapper:sendDeviceData:"
            )
        }

        // register device, request a list update and then send the logs
        registerDevice(object : MMEWrapperCallback {
            override fun onComplete(success: Boolean, response: Map<*, *>?, exception: InMobileException?) {
                if (exception != null) {
                    callback.onComplete(false, null, exception)
                } else {
                    sendLogs(error, disclosures, callback)
                }
            }
        })

    }


    /**
     * The caller's callback ends up receiving the list update result, or the first error in the
     * chain.
     */
    internal fun start(callback: MMEWrapperCallback) {
        if (!loadProperties(callback)) {
            return // Failed to load properties, error already reported
        }
        // register, then update the signature lists
        runBlocking {
            ApiStats.store(
                "MMEWrapper:start:",
                "MMEWrapper:start:"
            )
        }
        registerDevice(callback)
    }

}
