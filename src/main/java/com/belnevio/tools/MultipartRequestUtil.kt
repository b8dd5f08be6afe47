/*
 * Sends a byte array to a server URL on a background thread through the core network layer. Each
 * public entry point creates a new cached thread pool and submits one task to it. Each task
 * prepares a Looper on its worker thread, then blocks with runBlocking on the core send call.
 * sendBytes returns a Future of the response body and sendUbaBytes a Future of the response code.
 * sendObject returns nothing and reports the handled payload, or an error map, only through its
 * callback.
 */
package com.belnevio.tools

import android.os.Looper
import com.belnevio.InMobileException
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.networking.NetworkResponse
import kotlinx.coroutines.runBlocking
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future

object MultipartRequestUtil {
    /**
     * Send a byte array to a given server url
     */
    @JvmStatic
    fun sendBytes(data: ByteArray, serverUrl: String): Future<ByteArray?> {
        val executor = Executors.newCachedThreadPool()
        // The Future holds null when the send result carries no NetworkResponse.
        return executor.submit(SendBytesTask(serverUrl, data))
    }

    /**
     * Send a byte array to a given server url and pass the handled response payload to the callback
     */
    @JvmStatic
    @Throws(InMobileException::class)
    fun sendObject(data: ByteArray, serverUrl: String, callback: sendObjectCallback) {
        val cachedExecutor = Executors.newCachedThreadPool()
        cachedExecutor.submit(SendObjectRunnable(serverUrl, data, callback))
    }

    @JvmStatic
    fun sendUbaBytes(data: ByteArray, serverUrl: String): Future<Int?> {
        val executor = Executors.newCachedThreadPool()
        return executor.submit(UbaBytesTask(serverUrl, data))
    }

    @JvmSuppressWildcards
    interface sendObjectCallback {
        /**
         * Called with the handled response payload, or with ERROR, CODE and CAUSE entries on failure
         *
         * @param payloadMap - payload or error details
         */
        fun onSendComplete(payloadMap: Map<String, Any?>)
    }

    /**
     * Calls the callback once per run: with the handled payload map, or with an error map from
     * whichever step failed.
     */
    internal class SendObjectRunnable(
        private val serverUrl: String,
        private val data: ByteArray,
        private val callback: sendObjectCallback
    ) : Runnable {

        override fun run() {
            Looper.prepare()

            // runBlocking keeps this pool thread busy until the callback has returned.
            runBlocking {
                var response: InMobileResult<*> = MMECore.instance.network.sendBytes(serverUrl, data)
                // A failed send and a successful send with a null result both take the error
                // branch below.
                if (response.isSuccess && response.result != null) {
                    response = MMECore.instance.mme.handlePayload(
                        (response.result as NetworkResponse).data
                    )
                    if (response.isSuccess) {
                        callback.onSendComplete(response.result!! as Map<String, Any?>)
                    } else {
                        callback.onSendComplete(errorMap(response))
                    }
                } else {
                    callback.onSendComplete(errorMap(response))
                }
            }
        }

        /**
         * All three keys are always present; a result with no error, or an error with no cause,
         * leaves those values null.
         */
        private fun errorMap(result: InMobileResult<*>): Map<String, Any?> {
            return mapOf(
                "ERROR" to result.error?.message,
                "CODE" to result.error?.errorCode,
                "CAUSE" to result.error?.cause?.message
            )
        }
    }

    /**
     * Callable task to send a byte array to the server
     */
    internal class SendBytesTask(private val serverUrl: String, private val data: ByteArray) :
        Callable<ByteArray?> {

        override fun call(): ByteArray? {
            Looper.prepare()

            return runBlocking {
                val result = MMECore.instance.network.sendBytes(serverUrl, data)
                (result.result as NetworkResponse?)?.data
            }
        }
    }

    internal class UbaBytesTask(private val serverUrl: String, private val data: ByteArray) :
        Callable<Int?> {

        /**
         * Uses the same send as SendBytesTask but yields the response's code instead of its data.
         */
        override fun call(): Int? {
            Looper.prepare()

            return runBlocking {
                val result = MMECore.instance.network.sendBytes(serverUrl, data)
                (result.result as NetworkResponse?)?.code
            }
        }
    }
}
