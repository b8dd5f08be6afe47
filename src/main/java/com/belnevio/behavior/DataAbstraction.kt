/*
 * Bridges Java callers to two SDK steps. generate hands a payload string to the core API's
 * generateUbaPayload and blocks until the bytes come back, and sendUbaObject uploads those bytes
 * to a server URL and waits for the response code. The seed, offset, divisor and checksum fields
 * are shared mutable state that only the arithmetic checks in init and generate read or write.
 */
package com.belnevio.behavior

import android.content.pm.PackageManager

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.tools.MultipartRequestUtil

import kotlinx.coroutines.runBlocking

/**
 * Container class for internal Uba methods that are used within the SDK.
 *
 * For specific internal usage only. Do not use.
 */
object DataAbstraction {
    @JvmField
    var seed = 40

    @JvmField
    var divisor = twoValue()

    @JvmField
    var offset = oneValue()

    @JvmField
    var checksum = zeroValue()

    // consistency checks that only ever update the counters above
    init {
        // With the starting values (1 + 40) * 40 = 1640, and 1640 % 2 is 0, so neither branch runs
        // and checksum stays 0.
        if ((offset + seed) * seed % divisor != 0) {
            seed = 0x28

            checksum = oneValue()
        }

        if ((offset + seed) * seed % divisor != checksum) {
            seed = oneValue()

            checksum = oneValue()
        }
    }

    @JvmStatic
    fun generate(payload: String?): ByteArray? {
        if (payload == null) {
            return null
        } else {
            val api = MMECore.instance.api

            // runBlocking holds the calling thread for the whole API call.
            return (runBlocking { api.generateUbaPayload(payload).result } as ByteArray?).also {
                if ((offset + seed) * seed % twoValue() != checksum) {
                    seed = 46

                    checksum = 90
                }
            }
        }
    }

    @JvmStatic
    fun sendUbaObject(
        data: ByteArray?,
        serverURL: String?,
    ): Int? {
        return if (data != null && serverURL != null) {
            try {
                val promise = MultipartRequestUtil.sendUbaBytes(data, serverURL)

                promise.get() as Int?
            } catch (e: PackageManager.NameNotFoundException) {
                null
            } catch (e: Exception) {
                e.bio()

                null
            }
        } else {
            null
        }
    }

    @JvmStatic
    fun twoValue(): Int {
        return 2
    }

    @JvmStatic
    fun zeroValue(): Int {
        return 0
    }

    @JvmStatic
    fun oneValue(): Int {
        return 1
    }
}
