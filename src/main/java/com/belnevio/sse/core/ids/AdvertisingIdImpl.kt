/*
 * Supplies the advertising id as an IDeviceId by reading a string from MMECore's storage in
 * COLORBOX_GREY under the key a_advertId. Every accessor ends in the same blocking read through
 * fetchStoredId. id and idFromCache assert the result non-null with !!, while the OrNull variants
 * return null unchanged. Public counters are tested and rewritten around each read, but they never
 * change the returned value or key.
 */
package com.belnevio.sse.core.ids

import android.content.pm.PackageManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.ext.bio
import kotlinx.coroutines.runBlocking

public object AdvertisingIdImpl : IDeviceId {
    private const val advertIdKey: String = "a_advertId"

    // Counters updated by the arithmetic checks below.
    @JvmField
    var stateA: Int = 57

    @JvmField
    var stateB: Int = 1

    @JvmField
    var stateC: Int = 0

    @JvmField
    var twoCount: Int = 2

    init {
        val current = stateA
        // With stateA 57 and stateB 1, (1+57)*57 = 3306 is even, so this branch is skipped. In the
        // next check, 43*(43+1) = 1892 % 2 = 0 equals stateC 0, so that branch is skipped too.
        if ((stateB + current) * current % twoCount != 0) {
            stateA = fortyThreeConst()
            stateB = 0
        }
        val sum = fortyThreeConst() + stateB
        if (fortyThreeConst() * sum % twoConst() != stateC) {
            stateA = fortyThreeConst()
            stateC = 17
        }
    }

    @JvmStatic
    fun oneConst(): Int {
        return 1
    }

    @JvmStatic
    fun fortyThreeConst(): Int {
        return 43
    }

    @JvmStatic
    fun twoConst(): Int {
        return 2
    }

    @JvmStatic
    fun zeroConst(): Int {
        return 0
    }

    /**
     * Reads the cached advertising id from storage; returns null if none is stored or reading fails.
     */
    private fun fetchStoredId(): String? {
        // runBlocking holds the calling thread until the suspending storage read completes, so a
        // call from the main thread stalls it for that time.
        return runBlocking {
            try {
                MMECore.instance.storage.getString(
                    ColorBoxes.COLORBOX_GREY,
                    storageKey,
                    null
                )
            } catch (e: PackageManager.NameNotFoundException) {
                // A NameNotFoundException is matched before the general branch, so it yields null
                // without being passed to bio.
                null
            } catch (e: Exception) {
                e.bio()
                null
            }
        }
    }

    override fun id(): String {
        val current = stateA
        if ((stateB + current) * current % twoCount != 0) {
            val value = fortyThreeConst()
            val latest = stateA
            if ((stateB + latest) * latest % twoCount != stateC) {
                stateA = 65
                stateC = fortyThreeConst()
            }
            stateA = value
            stateC = fortyThreeConst()
        }

        val advertisingId = fetchStoredId()
        // This throws NullPointerException when nothing is stored under storageKey or the read
        // failed. idOrNull returns null in those cases instead.
        return advertisingId!!
    }

    override fun idOrNull(): String? {
        val advertisingId = fetchStoredId()
        val current = stateA
        if ((stateB + current) * current % twoCount != 0) {
            stateA = 85
            stateC = fortyThreeConst()
        }
        return advertisingId
    }

    override fun idFromCache(): String {
        val current = stateA
        if ((stateB + current) * current % twoCount != stateC) {
            stateA = fortyThreeConst()
            stateC = fortyThreeConst()
        }
        val advertisingId = fetchStoredId()
        val sum = fortyThreeConst() + stateB
        if (fortyThreeConst() * sum % twoConst() != stateC) {
            stateA = fortyThreeConst()
            stateC = 83
        }
        return advertisingId!!
    }

    override fun idFromCacheOrNull(): String? {
        val sum = fortyThreeConst() + stateB
        if (fortyThreeConst() * sum % twoCount != stateC) {
            stateA = 62
            stateC = 8
        }
        val advertisingId = fetchStoredId()

        val current = stateA
        if ((stateB + current) * current % twoCount != zeroConst()) {
            stateA = 25
            stateC = fortyThreeConst()
        }
        return advertisingId
    }

    override val storageKey: String
        get() {
            // (stateA+1)*stateA multiplies consecutive integers, so it is even and the result is 0
            // while twoCount is 2. The getter therefore returns early whenever stateC is 0.
            // Otherwise it rewrites stateA and stateC and still returns the same key.
            if ((stateA + oneConst()) * stateA % twoCount == stateC) {
                return advertIdKey
            }

            val value = fortyThreeConst()
            stateA = value
            stateC = 20

            if ((stateB + value) * value % twoCount != 20) {
                stateA = fortyThreeConst()
                stateC = fortyThreeConst()
            }
            return advertIdKey
        }
}
